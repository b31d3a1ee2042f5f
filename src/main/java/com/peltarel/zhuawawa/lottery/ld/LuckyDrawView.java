package com.peltarel.zhuawawa.lottery.ld;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.mine.network.SignListBean;

import java.util.ArrayList;

/**
 * The lottery wheel: a square of 3 x 3 cells, the prizes in the eight outer cells clockwise from
 * the top left, the start button in the middle. A tap on the start button sets a light running
 * round the prizes and tells the listener's start(); stop(index) lets it run one more round, slow
 * down and settle on that prize, then tells the listener's stop().
 */
public class LuckyDrawView extends LinearLayout {

    public interface OnLuckyDrawListener {
        void start();

        void stop();
    }

    /** The cells (row by row, 0 to 8) of the ring positions 0 to 7, clockwise. */
    private static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};
    private static final int CENTER = 4;
    private static final long STEP_MILLIS = 80;
    private static final int COLOR_CELL = 0xFFFFF3D6;
    private static final int COLOR_LIGHT = 0xFFFFC533;

    private final View[] mCells = new View[9];
    private final ImageView[] mPrizeImages = new ImageView[9];
    private final TextView[] mPrizeNames = new TextView[9];
    private final TextView mStartView;
    private final TextView mVideoView;

    private final ArrayList<SignListBean.DataBean.AwardListBean> mAwards = new ArrayList<>();
    private OnLuckyDrawListener mListener;

    private boolean mRunning;
    /** The lit ring position, -1 before the first draw. */
    private int mLight = -1;
    /** Steps left until the light settles; 0 while no stop was asked for. */
    private int mStepsLeft;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            setLight((mLight + 1) % RING.length);
            if (mStepsLeft > 0 && --mStepsLeft == 0) {
                mRunning = false;
                if (mListener != null) {
                    mListener.stop();
                }
                return;
            }
            // Slows down over the last round: 80 ms a step, up to 80 + 8 * 40 ms for the last one.
            long delay = STEP_MILLIS;
            if (mStepsLeft > 0 && mStepsLeft <= RING.length) {
                delay += (RING.length - mStepsLeft + 1) * 40L;
            }
            postDelayed(this, delay);
        }
    };

    public LuckyDrawView(Context context) {
        this(context, null);
    }

    public LuckyDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int row = 0; row < 3; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            for (int column = 0; column < 3; column++) {
                int index = row * 3 + column;
                LinearLayout cell = new LinearLayout(context);
                cell.setOrientation(VERTICAL);
                cell.setGravity(Gravity.CENTER);
                cell.setBackgroundColor(COLOR_CELL);
                LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                params.setMargins(gap, gap, gap, gap);
                rowLayout.addView(cell, params);
                mCells[index] = cell;
                if (index != CENTER) {
                    ImageView image = new ImageView(context);
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    cell.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
                    TextView name = new TextView(context);
                    name.setGravity(Gravity.CENTER);
                    name.setSingleLine();
                    cell.addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    mPrizeImages[index] = image;
                    mPrizeNames[index] = name;
                }
            }
        }

        LinearLayout center = (LinearLayout) mCells[CENTER];
        mStartView = new TextView(context);
        mStartView.setGravity(Gravity.CENTER);
        mStartView.setText("抽奖");
        center.addView(mStartView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mVideoView = new TextView(context);
        mVideoView.setGravity(Gravity.CENTER);
        mVideoView.setText("看视频抽奖");
        mVideoView.setVisibility(GONE);
        center.addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startDraw();
            }
        });
    }

    /** The prizes, the first eight shown clockwise from the top left. */
    public void setData(ArrayList<SignListBean.DataBean.AwardListBean> awards) {
        mAwards.clear();
        if (awards != null) {
            mAwards.addAll(awards);
        }
        for (int i = 0; i < RING.length; i++) {
            int cell = RING[i];
            if (i < mAwards.size()) {
                SignListBean.DataBean.AwardListBean award = mAwards.get(i);
                mPrizeNames[cell].setText(award.getName());
                GlideUtil.loadImg(getContext(), award.getImg(), mPrizeImages[cell]);
            } else {
                mPrizeNames[cell].setText(null);
                mPrizeImages[cell].setImageDrawable(null);
            }
        }
    }

    /** A picture for the start button in place of its text. */
    public void setStartResource(int res) {
        mStartView.setText(null);
        mStartView.setBackgroundResource(res);
    }

    /** Shows or hides the "watch a video to draw" mark on the start button. */
    public void setVideoBtnVisibilty(int visibility) {
        mVideoView.setVisibility(visibility);
    }

    public void setOnLuckyDrawListener(OnLuckyDrawListener listener) {
        mListener = listener;
    }

    /**
     * Settles the running light on the prize whose award_id is index (or, when none has it, on
     * the prize at that place in the list) after one more round. Does nothing when no draw runs
     * or a stop is already under way.
     */
    public void stop(int index) {
        if (!mRunning || mStepsLeft > 0) {
            return;
        }
        int target = index;
        for (int i = 0; i < mAwards.size(); i++) {
            if (mAwards.get(i).getAward_id() == index) {
                target = i;
                break;
            }
        }
        target = ((target % RING.length) + RING.length) % RING.length;
        int distance = (target - mLight + RING.length) % RING.length;
        mStepsLeft = RING.length + (distance == 0 ? RING.length : distance);
    }

    private void startDraw() {
        if (mRunning || mAwards.isEmpty()) {
            return;
        }
        mRunning = true;
        mStepsLeft = 0;
        postDelayed(mStep, STEP_MILLIS);
        if (mListener != null) {
            mListener.start();
        }
    }

    private void setLight(int position) {
        if (mLight >= 0) {
            mCells[RING[mLight]].setBackgroundColor(COLOR_CELL);
        }
        mLight = position;
        mCells[RING[mLight]].setBackgroundColor(COLOR_LIGHT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square as wide as it is given.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int square = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(square, square);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mStep);
        super.onDetachedFromWindow();
    }
}
