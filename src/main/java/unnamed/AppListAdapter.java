package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.songsmaker.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows the more-apps list on the start page: each row holds the app's logo and name, and a tap
 * on the row opens the app's link.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    private final Context context;
    private final ArrayList<AppListItem> apps;

    public AppListAdapter(Context context, ArrayList<AppListItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final AppListItem app = apps.get(position);
        holder.appName.setText(app.getAppName());
        loadLogo(holder.appLogo, app.getImgLogoUrl());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppLink()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Downloads the logo on a background thread and sets it on the main thread. The view's tag
     * holds the URL it was last bound to, so a late download does not overwrite a newer logo.
     */
    private void loadLogo(final ImageView imageView, final String url) {
        imageView.setTag(url);
        imageView.setImageDrawable(null);
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    return;
                }
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView appLogo;
        final TextView appName;

        AppViewHolder(View itemView) {
            super(itemView);
            appLogo = itemView.findViewById(R.id.app_logo);
            appName = itemView.findViewById(R.id.app_name);
        }
    }
}
