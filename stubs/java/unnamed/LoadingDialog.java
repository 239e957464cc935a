package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the SweetAlert-style dialog library the app used: a small dialog built in code
 * with a title, a content text, a spinning progress bar for the progress type and an OK button
 * for the warning type.
 */
public class LoadingDialog extends Dialog {

    public interface ConfirmListener {
        void onConfirm(LoadingDialog dialog);
    }

    /** The dialog's progress bar; setColor colours it. */
    public static class ColorProgressBar extends ProgressBar {
        public ColorProgressBar(Context context) {
            super(context);
            setIndeterminate(true);
        }

        public void setColor(int color) {
            setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    private final TextView titleView;
    private final TextView contentView;
    private final ColorProgressBar progressBar;
    private ConfirmListener confirmListener;

    /** type 3 is a warning with an OK button, type 5 a progress dialog with a spinning bar. */
    public LoadingDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        contentView = new TextView(context);
        progressBar = new ColorProgressBar(context);

        if (type == 5) {
            layout.addView(progressBar);
        }
        layout.addView(titleView);
        layout.addView(contentView);
        if (type == 3) {
            Button okButton = new Button(context);
            okButton.setText("OK");
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) {
                        confirmListener.onConfirm(LoadingDialog.this);
                    } else {
                        dismiss();
                    }
                }
            });
            layout.addView(okButton);
        }
        setContentView(layout);
    }

    public void setMessage(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    public ColorProgressBar getProgressBar() {
        return progressBar;
    }
}
