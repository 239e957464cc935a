/*
 * Shows the saved song paths as rows labelled with each file's name and passes taps out with the
 * row's position: a tap on the row goes to the CreationCallback, and a tap on its options button
 * goes to the OptionsListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytalio.songsmaker.R;

import java.util.List;

/**
 * Lists the saved songs by name. Tapping a row plays it through the CreationCallback; the row's
 * options button hands the position to the OptionsListener.
 */
public class CreationAdapter extends BaseAdapter {

    public interface OptionsListener {
        void onOptionsClick(int position, View view);
    }

    private final Context context;
    /**
     * Held by reference and read on every call, so changes the owner makes to the list appear at
     * the next redraw.
     */
    private final List<String> paths;
    private final CreationCallback callback;
    private final OptionsListener optionsListener;

    public CreationAdapter(Context context, List<String> paths, CreationCallback callback, OptionsListener optionsListener) {
        this.context = context;
        this.paths = paths;
        this.callback = callback;
        this.optionsListener = optionsListener;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its path when the list shifts.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates a new one only otherwise.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false);
        }
        TextView name = row.findViewById(R.id.txt_creation_name);
        // Takes the text after the last slash up to the next dot, so ".../Anna.mp3" shows "Anna".
        name.setText(PathUtils.between(paths.get(position), "/", "."));
        // Listeners are set anew on every bind because a recycled row still holds the listeners of
        // its former position.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.playCreation(position, view);
            }
        });
        row.findViewById(R.id.btn_creation_options).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsListener.onOptionsClick(position, view);
            }
        });
        return row;
    }
}
