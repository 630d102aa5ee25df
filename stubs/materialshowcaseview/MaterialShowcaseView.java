// Stand-in for the MaterialShowcaseView library (not served by any registry here): only the members this app calls.
package materialshowcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A guide overlay over the whole screen: a tinted mask with the text and the dismiss label next to
 * the target view. A tap anywhere removes it.
 */
public class MaterialShowcaseView extends FrameLayout {
    private View target;
    private int shapePadding = 10;
    private final TextView contentText;
    private final TextView dismissText;
    private final LinearLayout textBox;

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.parseColor("#BF000000"));
        textBox = new LinearLayout(activity);
        textBox.setOrientation(LinearLayout.VERTICAL);
        contentText = new TextView(activity);
        contentText.setTextColor(Color.WHITE);
        contentText.setTextSize(18);
        dismissText = new TextView(activity);
        dismissText.setTextColor(Color.WHITE);
        dismissText.setTextSize(16);
        textBox.addView(contentText);
        textBox.addView(dismissText);
        addView(textBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        // A tap anywhere on the overlay removes it here, whereas the library by default is
        // dismissed only through its dismiss text.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void hide() {
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The text goes under the target when it is in the top half, above it otherwise.
        if (target != null && target.getHeight() > 0) {
            // The library cuts a circle or rectangle around the target out of the mask; this stub
            // draws no shape, and the target and shape padding serve only to place the text.
            int[] t = new int[2], me = new int[2];
            target.getLocationInWindow(t);
            getLocationInWindow(me);
            int targetTop = t[1] - me[1], targetBottom = targetTop + target.getHeight();
            int y = targetBottom < getHeight() / 2 ? targetBottom + shapePadding
                    : targetTop - shapePadding - textBox.getHeight();
            textBox.offsetTopAndBottom(Math.max(0, y) - textBox.getTop());
        }
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setShapePadding(int padding) {
            view.shapePadding = padding;
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismissText.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentText.setText(text);
            return this;
        }

        public Builder setContentTextColor(int color) {
            view.contentText.setTextColor(color);
            return this;
        }

        public Builder setMaskColour(int color) {
            view.setBackgroundColor(color);
            return this;
        }

        public MaterialShowcaseView show() {
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
            root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
