/*
 * Shows incoming notices one at a time as rows that slide down into view, wait, then slide further
 * down while fading and are removed. Notices arrive through onNewMessage onto a stack. populate
 * turns up to four of them into pooled MessageView children inserted at index 0. layoutChildren
 * parks every child just above the top edge, and populateSlide animates the highest-index
 * MessageView into place. When that slide ends it posts the shared Slider, whose run starts the
 * quit animation. quitMessage then removes the view, returning it to the pool, and calls
 * populateSlide for the next one. No slide starts before the first layout after attachment.
 */
package com.peltarel.zhuawawa.home.widget;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.glide.transform.CircleTransform;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.component.MessageComponent;
import com.peltarel.zhuawawa.home.bean.NewNotice;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class SliderMsgLayout extends FrameLayout implements MessageComponent.Callback {
    private static final TimeInterpolator sInterpolator = new LinearInterpolator();
    /**
     * Index 0 is read as the animation time and index 1 as the display time in initViews, so this
     * order must match those getInt indices.
     */
    private static final int[] ATTRS = {android.R.attr.animationDuration, android.R.attr.duration};
    /**
     * A single Runnable reused for every delayed quit; being one instance,
     * removeCallbacks(mSlider) drops whichever quit is pending and only the last target set is
     * remembered.
     */
    private final Slider mSlider = new Slider();
    /**
     * MessageViews removed from the layout, pushed by onViewRemoved and popped by
     * obtainMessageView for reuse.
     */
    private final Stack<MessageView> mViewPool = new Stack<>();
    /**
     * Notices not yet turned into views; popping means the newest waiting notice leaves first.
     */
    private final Stack<NewNotice> mMessageQueue = new Stack<>();
    /**
     * Views whose slide-in has started and which have not been quit yet; while the foreground view
     * is in here populateSlide does nothing, so only one notice is shown at a time.
     */
    private final Set<MessageView> mAnimations = new HashSet<>();
    /**
     * Milliseconds a notice stays in place before its quit is run.
     */
    private int mDuration;
    /**
     * Milliseconds for both the slide-in and the quit animation.
     */
    private int mAnimationDuration;
    /**
     * Set on attach so the next layoutChildren starts the first slide; populate skips
     * populateSlide while it is set, leaving that to layout once children are measured.
     */
    private boolean mFirstLayout;

    public SliderMsgLayout(@NonNull Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public SliderMsgLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public SliderMsgLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Missing attributes fall back to 2300 ms display and 300 ms animation.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        //消息展示时长
        mDuration = typedArray.getInt(1, 2300);
        //动画时长
        mAnimationDuration = typedArray.getInt(0, 300);
        typedArray.recycle();
        //不裁剪padding区域
        setClipToPadding(false);
        //背景透明
        setBackgroundResource(R.color.transparent);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Replaces FrameLayout's layout entirely, so child gravity and margins are ignored.
        layoutChildren();
    }

    /**
     * 布局全部的子view
     */
    private void layoutChildren() {
        final int childCount = getChildCount();
        if (childCount == 0) return;

        final int paddingLeft = getPaddingLeft();
        // 我们只需布局左右，而留下上下在屏幕之外
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                // Each child sits wholly above the view's bounds: with paddingTop 10 and height 50
                // it spans -60 to -10, so it becomes visible only through translation.
                final int top = -(getPaddingTop() + height);
                final int bottom = top + height;
                final int l = paddingLeft;
                final int r = l + width;
                child.layout(l, top, r, bottom);
            }
        }

        // Deferred first slide: children now have measured heights, which populateSlide needs for
        // its translation.
        if (mFirstLayout) {
            mFirstLayout = false;
            populateSlide();
        }
    }

    /**
     * 填充动画
     */
    private void populateSlide() {
        // Detached, nothing animates; queued notices wait for the next attach.
        if (!ViewCompat.isAttachedToWindow(this)) return;

        // The highest index holds the earliest added view still present, since populate inserts at
        // index 0.
        final MessageView fgView = getLastMessageView();
        // 尝试使用pool来填充Views/items
        if (fgView == null) {
            // 没有view，所以我们需要全动作
            populate();
            return;
        }

        // 如果当前正处于动画
        if (mAnimations.contains(fgView)) {
            // 我们不做更多
            return;
        }

        // Moves the view down by its height plus twice paddingTop, so its top ends at paddingTop:
        // from -60 with paddingTop 10 and height 50, ty is 70 and the top lands at 10.
        final float ty = getPaddingTop() * 2 + fgView.getHeight();

        fgView.animate()
                .translationY(ty)
                .setInterpolator(sInterpolator)
                .setDuration(mAnimationDuration)
                .setListener(new DanceListener(fgView) {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Marking the view here keeps later populateSlide calls from restarting it
                        // while it slides in and while it is shown.
                        mAnimations.add(target);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewCompat.setTranslationY(target, ty);
                        // Cancels any quit still pending before scheduling this one, since the
                        // Slider holds just one target.
                        SliderMsgLayout.this.removeCallbacks(mSlider);
                        SliderMsgLayout.this.postDelayed(mSlider.target(target), mDuration);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        ViewCompat.setTranslationY(target, ty);
                        SliderMsgLayout.this.postDelayed(mSlider.target(target), mDuration);
                    }
                })
                .start();
    }

    /**
     * 退出动画; 此方法倾向于消息、视图偏移后退出
     */
    private void populateQuitAnimations(MessageView fgView) {
        // Pushes the view below its resting place by its height plus paddingBottom minus
        // paddingTop: with both paddings 10 and height 50, ty is 120, moving the top from -60 to
        // 60 while alpha drops to 0.4.
        final float ty = getPaddingTop() + getPaddingBottom() + fgView.getHeight() * 2;

        fgView.animate()
                .translationY(ty)
                .alpha(0.4f)
                .setInterpolator(sInterpolator)
                .setDuration(mAnimationDuration)
                .setListener(new DanceListener(fgView) {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewCompat.setTranslationY(target, ty);
                        quitMessage(target);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Cancel takes the same path as end, so the view is removed and the next
                        // one started however the animation stops.
                        ViewCompat.setTranslationY(target, ty);
                        quitMessage(target);
                    }
                })
                .start();
    }

    /**
     * 移除项目，并且尝试动画下一个.
     * 项目未在布局内时也会被调用
     *
     * @param holder 放弃的项
     */
    private void quitMessage(final MessageView holder) {
        // Null when no slide has finished yet, as when the view detaches before any Slider target
        // was set.
        if (holder == null) {
            return;
        }

        mAnimations.remove(holder);
        // Removal triggers onViewRemoved, which returns the view to the pool before populateSlide
        // picks the next child or refills from the queue.
        removeView(holder);
        populateSlide();
    }

    private MessageView getLastMessageView() {
        int childCount = getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof MessageView) {
                return (MessageView) child;
            }
        }
        // No MessageView child left, which makes populateSlide call populate.
        return null;
    }

    /**
     * 填充当前的slide.
     */
    private void populate() {
        if (mMessageQueue.isEmpty()) return;

        while (!mMessageQueue.isEmpty()) {
            // Caps the layout at four children in all; remaining notices wait for a later
            // onNewMessage, or for every child to be removed so that populateSlide calls populate.
            if (getChildCount() < 4) {
                NewNotice result = mMessageQueue.pop();
                MessageView child = obtainMessageView(result);
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = generateDefaultLayoutParams();
                }
                // Index 0 puts the new view first, so views already present are shown before it;
                // addViewInLayout requests no layout, which is done once below.
                addViewInLayout(child, 0, layoutParams);
            } else break;
        }

        requestLayout();

        // During the first layout after attach the slide is left to layoutChildren.
        if (!mFirstLayout) {
            if (getChildCount() > 0) {
                populateSlide();
            }
        }
    }

    @Override
    public void onNewMessage(NewNotice msg) {
        if (msg == null) return;
        // Notices received while detached are only queued.
        mMessageQueue.push(msg);
        if (ViewCompat.isAttachedToWindow(this))
            populate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment and undone in onDetachedFromWindow.
        MessageComponent.get().register(this);
        mFirstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unregister from MessageComponent
        MessageComponent.get().unregister(this);
        // Removes the view last handed to the Slider, if any, then drops its pending quit.
        quitMessage(mSlider.target);
        removeCallbacks(mSlider);
    }

    /**
     * View pool system
     */
    private MessageView obtainMessageView(NewNotice result) {
        if (mViewPool.isEmpty()) {
            // Both paths reset translation and alpha, which a recycled view keeps from its quit
            // animation, before binding.
            return new MessageView(getContext()).reset().bindMessage(result);
        } else {
            return mViewPool.pop().reset().bindMessage(result);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof MessageView) {
            // Every removed MessageView becomes reusable, whether removed by quitMessage or
            // otherwise.
            mViewPool.push((MessageView) child);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Full width, content height; populate uses these when a view has no params of its own.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Slider only reacts to the quit action
     */
    private class Slider implements Runnable {

        private MessageView target;

        /**
         * Returns itself so the call can be passed straight to postDelayed.
         */
        public Slider target(MessageView target) {
            this.target = target;
            return this;
        }

        @Override
        public void run() {
            populateQuitAnimations(target);
        }
    }

    /**
     * One notice row inflated from layout_message_view and reused through the pool.
     */
    private class MessageView extends FrameLayout {
        private final BaseRecyclerAdapter.CommonHolder holder;
        /**
         * Built once per view with a circle transform and full disk caching, then reused for every
         * avatar load.
         */
        private final DrawableRequestBuilder<String> mRequestBuilder;

        public MessageView(@NonNull Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.layout_message_view, this);
            this.holder = new BaseRecyclerAdapter.CommonHolder(this);
            mRequestBuilder = GlideUtil.getRequestManager(context)
                    .fromString()
                    .transform(new CircleTransform(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        public MessageView bindMessage(NewNotice msg) {
            // Type 1 shows one avatar and hides the second; type 3 shows both and collapses
            // whitespace runs in the text to single spaces; any other type changes nothing,
            // leaving what the view showed before.
            switch (msg.type) {
                case "1":
                    mRequestBuilder.load(msg.avatar_thumb).into(holder.getImage(R.id.iv_avatar));
                    holder.setText(R.id.content, msg.content + "  ");
                    holder.getView(R.id.layout_avatar2).setVisibility(View.GONE);
                    break;
                case "3":
                    mRequestBuilder.load(msg.avatar_thumb).into(holder.getImage(R.id.iv_avatar));
                    String content = msg.content;
                    if (!TextUtils.isEmpty(content)) {
                        content = content.replaceAll("\\s+", " ");
                    }
                    holder.setText(R.id.content, content);
                    mRequestBuilder.load(msg.avatar_thumb2).into(holder.getImage(R.id.iv_avatar2));
                    holder.getView(R.id.layout_avatar2).setVisibility(View.VISIBLE);
                    break;
            }
            return this;
        }

        public MessageView reset() {
            ViewCompat.setTranslationY(this, 0.0f);
            ViewCompat.setAlpha(this, 1.0f);
            return this;
        }
    }

    /**
     * Listener base with empty callbacks that holds the animated view, so the slide and quit
     * animations override only what they need.
     */
    private class DanceListener implements Animator.AnimatorListener {

        protected MessageView target;

        private DanceListener(MessageView target) {
            this.target = target;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
