/* Stand-in for BasePopup 2.x (razerdp.basepopup, not served at this API by Maven Central): a full-window
 * android.widget.PopupWindow over the Activity's decor view, with a dimmed background and the subclass's content
 * view (from onCreateContentView, built in the constructor) placed by the popup gravity. Show and dismiss play the
 * subclass's animations; a tap outside the content dismisses unless setAllowDismissWhenTouchOutside(false). */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private static final int BACKGROUND_COLOR = 0x8f000000;

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final FrameLayout mContainer;
    private final View mContentView;
    private boolean mAllowDismissWhenTouchOutside = true;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContainer = new FrameLayout(context) {
            private final Rect mContentRect = new Rect();

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // touches the content did not take: a tap outside the content's bounds may dismiss
                if (event.getActionMasked() == MotionEvent.ACTION_UP && mContentView != null) {
                    mContentView.getHitRect(mContentRect);
                    if (!mContentRect.contains((int) event.getX(), (int) event.getY()) && mAllowDismissWhenTouchOutside) {
                        dismiss();
                    }
                }
                return true;
            }
        };
        mContainer.setBackgroundColor(BACKGROUND_COLOR);
        mContentView = onCreateContentView();
        if (mContentView != null) {
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            FrameLayout.LayoutParams lp = params instanceof ViewGroup.MarginLayoutParams
                    ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) params)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            mContainer.addView(mContentView, lp);
        }
        mPopupWindow = new PopupWindow(mContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // a background lets the back key dismiss the popup
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
    }

    /** The popup's content; called from the constructor. */
    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates a layout for the content (its layout_* attributes are kept). */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mContainer, false);
    }

    public View findViewById(int id) {
        return mContentView != null ? mContentView.findViewById(id) : null;
    }

    public Context getContext() {
        return mContext;
    }

    /** Where the content sits in the window (a Gravity value). */
    public BasePopupWindow setPopupGravity(int gravity) {
        if (mContentView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
            lp.gravity = gravity;
            mContentView.setLayoutParams(lp);
        }
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        mAllowDismissWhenTouchOutside = dismissWhenTouchOutside;
        return this;
    }

    /** Grows the content from (in) or shrinks it to (out) its centre. */
    public Animation getDefaultScaleAnimation(boolean in) {
        ScaleAnimation animation = new ScaleAnimation(in ? 0f : 1f, in ? 1f : 0f, in ? 0f : 1f, in ? 1f : 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /** Shows the popup over the whole window of the Activity it was made with. */
    public void showPopupWindow() {
        Activity activity = findActivity(mContext);
        if (activity == null) {
            throw new IllegalStateException("BasePopupWindow needs an Activity context to show");
        }
        show(activity.getWindow().getDecorView());
    }

    /** Shows the popup over the whole window that holds the anchor view. */
    public void showPopupWindow(View anchorView) {
        if (anchorView == null) {
            showPopupWindow();
        } else {
            show(anchorView.getRootView());
        }
    }

    private void show(View parent) {
        if (mPopupWindow.isShowing()) {
            return;
        }
        mDismissing = false;
        if (mContentView != null) {
            mContentView.clearAnimation();
        }
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null && mContentView != null) {
            mContentView.startAnimation(animation);
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Plays the dismiss animation (if any), then closes the popup. */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null || mContentView == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        // the content keeps the animation's last frame until the window is gone
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        mDismissing = false;
                        mPopupWindow.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        mContentView.startAnimation(animation);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
