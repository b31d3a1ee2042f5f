/*
 * Opens a game room screen and acts as the activity-side view for a GamePresenter. launchGame
 * fetches the room info in the background, then starts this activity with an intent built by
 * newIntent. onCreate reads those extras and waits for the TXLoginMgr auto-login; only then does
 * onCreateInit build the presenter, the GameFragment it drives, the result dialogs, the share
 * button and a call-state listener. After setup the presenter calls back through the show*Dialog
 * and requestRecord methods, while lifecycle events, back presses and phone call state are
 * forwarded to it. Until login succeeds, the presenter and dialog fields stay null.
 */
package com.peltarel.zhuawawa.game.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.ui.dialog.WaitingDialog;
import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.base.activity.BaseShareActivity;
import com.peltarel.zhuawawa.base.dialog.MessageDialog;
import com.peltarel.zhuawawa.game.GameContract;
import com.peltarel.zhuawawa.game.GamePresenter;
import com.peltarel.zhuawawa.game.GameProto;
import com.peltarel.zhuawawa.game.bean.RoomInfoBean;
import com.peltarel.zhuawawa.game.dialog.CountDownDialog;
import com.peltarel.zhuawawa.game.fragment.GameFragment;
import com.peltarel.zhuawawa.home.widget.CatchFailureDialog;
import com.peltarel.zhuawawa.home.widget.CatchSuccessDialog;
import com.peltarel.zhuawawa.home.widget.ThrowTipDialog;
import com.peltarel.zhuawawa.login.activity.WelcomeActivity;
import com.peltarel.zhuawawa.mine.interfaces.SuccessFailNoParamListener;
import com.peltarel.zhuawawa.record.callback.RequestRecordCallback;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class GameActivity extends BaseShareActivity implements GameContract.ActivityView
{
	/**
	 * Request code for the screen-capture prompt started by requestRecord; onActivityResult
	 * matches on it to hand the answer to mRecordCallback.
	 */
	public static final int REQUEST_RECORD = 0xe9;
	@BindView(R.id.btn_back) ImageButton mBtnBack;
	@BindView(com.minenia.luckywawa.R.id.btn_share) ImageButton mBtnShare;
	@BindView(R.id.container_game) FrameLayout mContainerGame;

	private GameFragment mGameFragment;
	/**
	 * Room data read from the ROOM_INFO extra and passed to the GamePresenter constructor.
	 */
	private RoomInfoBean.Info mInfo;
	/**
	 * True when the intent asked to start playing at once; onCreateInit then calls tryStartPlay
	 * once, one second after setup.
	 */
	private boolean mStartGame;
	/**
	 * Assigned only on Lollipop and later, which are also the only versions where requestRecord
	 * starts the REQUEST_RECORD prompt that leads to its use in onActivityResult.
	 */
	private MediaProjectionManager mMediaProjectionManager;
	/**
	 * Pending callback for a single screen-capture request; it is cleared once onActivityResult
	 * has answered it, so a later result cannot reach it again.
	 */
	private RequestRecordCallback mRecordCallback;
	private CountDownDialog mCountDownDialog;
	private CatchSuccessDialog mCatchSuccessDialog;
	private CatchFailureDialog mCatchFailureDialog;
	private ThrowTipDialog mThrowTipDialog;
	/**
	 * Holds whichever dialog showLeaveDialog or showActionDialog built last, so each new one first
	 * dismisses the old one and onDestroy can close it.
	 */
	private Dialog mLeaveDialog;
	/**
	 * Intent extra keys written by newIntent; parseIntent reads ROOM_INFO and START_GAME back.
	 */
	private static final String ROOM_ID = "room_id";

	private static final String ROOM_INFO = "room_info";

	private static final String START_GAME = "start_game";

	private GamePresenter mGamePresenter;

	/**
	 * Created in onCreateInit and registered for call-state events; onDestroy unregisters it with
	 * LISTEN_NONE.
	 */
	private TXPhoneStateListener mPhoneListener;

	private TelephonyManager mTelephonyManager;

	@Override
	protected int getLayoutID() {
		return R.layout.activity_game;
	}

	/**
	 * 启动游戏
	 *
	 * @param context  启动游戏的界面上下文
	 * @param roomId   要进入的房间ID
	 * @param isDirect 是否直接扭蛋
	 */
	public static void launchGame(final Context context, String roomId, final boolean isDirect) {
		// A null context does nothing. An empty room id asks rx_goto_room for a quick start.
		if (context != null)
		{
			// The dialog cannot be cancelled and blocks the screen until doFinally dismisses it,
			// which runs on success, on failure and on disposal alike.
			final WaitingDialog waitingDialog = WaitingDialog.newDialog(context);
			waitingDialog.setMessage(R.string.enter_room);
			waitingDialog.setCancelable(false);
			waitingDialog.show();
			// The room request runs on the io scheduler, and results are moved to the main thread
			// before any UI is touched.
			Observable<RoomInfoBean> observable = GameProto.get().rx_goto_room(roomId).subscribeOn(Schedulers.io());
			// When the context is an Rx lifecycle activity, the request is bound to it, so leaving
			// that screen disposes the call and no intent is started for it; any other context
			// gets an unbound request.
			if (context instanceof RxAppCompatActivity)
			{
				observable = observable.compose(((RxAppCompatActivity) context).<RoomInfoBean>bindToLifecycle());
			} else if (context instanceof RxActivity)
			{
				observable = observable.compose(((RxActivity) context).<RoomInfoBean>bindToLifecycle());
			}
			observable.observeOn(AndroidSchedulers.mainThread())
			        .doFinally(new Action() {
				        @Override
				        public void run() throws Exception {
					        waitingDialog.dismiss();
				        }
			        })
			        .subscribe(new SuccessFailureAction<RoomInfoBean>() {
				        @Override
				        public void onSuccess(RoomInfoBean bean) {
					        // bean.data becomes the ROOM_INFO extra, and isDirect becomes
					        // START_GAME, which decides whether play starts on its own.
					        Intent intent = newIntent(context, bean.data, isDirect);
					        context.startActivity(intent);
				        }

				        @Override
				        public void onFailure(ErrorMsgException t) {
					        // A failure only shows the server message as a toast; no screen is
					        // opened.
					        ToastUtil.showOne(context, t.getMessage());
				        }
			        });
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras are read before login so that mInfo and mStartGame are ready when onCreateInit
		// runs.
		parseIntent();
		// Setup waits for auto-login; both callbacks check isFinishing, so a screen closed in the
		// meantime is neither initialized nor shown a dialog.
		TXLoginMgr.getInstance().checkAutoLogin(new SuccessFailNoParamListener()
		{

			@Override
			public void onSuccess() {
				if (isFinishing()) return;
				onCreateInit(savedInstanceState);
			}

			@Override
			public void onFail() {
				if (isFinishing()) return;
				// After a login failure the only way on is the button to WelcomeActivity, because
				// the dialog cannot be cancelled.
				new MessageDialog.Builder(GameActivity.this)
				        .setContent(getString(R.string.loginexceptiontorestart))
				        .setPositiveButton(getString(R.string.exitapp), new View.OnClickListener()
				        {
					        @Override
					        public void onClick(View v) {
						        Intent intent = new Intent(GameActivity.this, WelcomeActivity.class);
						        startActivity(intent);
					        }
				        })
				        .setCancelable(false)
				        .show();
			}
		});
	}

	private void onCreateInit(Bundle savedInstanceState) {
		// The presenter must exist before initFragments, which gives it the fragment as its game
		// view, and before the phone listener, which holds it.
		mGamePresenter = new GamePresenter(mInfo, this);
		initFragments(savedInstanceState);
		// 初始化对话框
		initDialogs();
		// The share button gets a QR-code link built from the user's getTwoNumber value.
		shareDialog(mBtnShare, Urls.getQrCodeShareUrl(UserHelper.get().getTwoNumber()));
		mPhoneListener = new TXPhoneStateListener(mGamePresenter);
		mTelephonyManager = (TelephonyManager) getApplicationContext().getSystemService(TELEPHONY_SERVICE);
		mTelephonyManager.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			mMediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
		}
		// 加群
		mGamePresenter.joinGroup();
		// 直接扭蛋
		if (mStartGame)
		{
			// With START_GAME set, tryStartPlay runs once, 1000 ms after setup, posted on
			// mHandler.
			mHandler.postDelayed(new Runnable()
			{
				@Override
				public void run() {
					mGamePresenter.tryStartPlay();
				}
			}, 1000);
		}
	}

	@Override
	protected void beforeSetContentView() {
		//点亮屏幕
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		//保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//全屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The window flags are added before the content view is set, and the base class then
		// continues its own setup.
		super.beforeSetContentView();
	}

	/**
	 * 初始化游戏中的各个对话框
	 */
	private void initDialogs() {
		mCountDownDialog = new CountDownDialog(this);
		mCatchSuccessDialog = new CatchSuccessDialog(this);
		mCatchFailureDialog = new CatchFailureDialog(this);
		mThrowTipDialog = new ThrowTipDialog(this);
	}

	/**
	 * Dismisses a dialog only if it exists and is showing, so onDestroy can pass fields that are
	 * still null when login never finished.
	 */
	private void dismissDialogs(Dialog dialog) {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// mGameFragment is set only in initFragments, after mGamePresenter, so a non-null fragment
		// means the presenter is ready.
		if (mGameFragment != null)
			mGamePresenter.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mGamePresenter != null)
		{
			mGamePresenter.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mGameFragment != null)
			mGamePresenter.onDestroy();
		dismissDialogs(mCountDownDialog);
		dismissDialogs(mCatchSuccessDialog);
		dismissDialogs(mCatchFailureDialog);
		dismissDialogs(mThrowTipDialog);
		dismissDialogs(mLeaveDialog);
		// Unregistering stops the telephony service from calling the listener after the screen is
		// gone.
		if (mTelephonyManager != null)
			mTelephonyManager.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_RECORD)
		{
			// When the user refuses, the projection comes back null.
			MediaProjection projection = mMediaProjectionManager.getMediaProjection(resultCode, data);
			// The callback is invoked at most once per request because it is cleared right after.
			if (mRecordCallback != null)
				mRecordCallback.afterRequestRecord(projection != null, projection);
			mRecordCallback = null;
		}
	}

	/**
	 * Packs a room for GameActivity; info must be non-null because its id is read, and parseIntent
	 * reads it back with getSerializableExtra.
	 */
	public static Intent newIntent(Context context, RoomInfoBean.Info info, boolean playGame) {
		Intent intent = new Intent(context, GameActivity.class);
		intent.putExtra(ROOM_ID, info.id);
		intent.putExtra(ROOM_INFO, info);
		intent.putExtra(START_GAME, playGame);
		return intent;
	}

	/**
	 * Opens the room without starting play.
	 */
	public static Intent newIntent(Context context, RoomInfoBean.Info info) {
		return newIntent(context, info, false);
	}

	private void parseIntent() {
		Intent intent = getIntent();
		mInfo = (RoomInfoBean.Info) intent.getSerializableExtra(ROOM_INFO);
		// A missing START_GAME extra means no automatic start.
		mStartGame = intent.getBooleanExtra(START_GAME, false);
	}

	private void initFragments(Bundle savedInstanceState) {
		// 管理获取fragment
		FragmentManager fragmentManager = getSupportFragmentManager();
		// 开启一个事务
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 判断需要找的Fragment是否存在 如果存在则显示就好了，如果不存在才需要创建
		mGameFragment = null;
		// Only a restored state can already hold the fragment, found by its class-name tag; a
		// fresh start always creates a new one.
		if (savedInstanceState != null)
		{
			mGameFragment = (GameFragment) fragmentManager.findFragmentByTag(GameFragment.class.getSimpleName());
		}
		if (mGameFragment == null)
		{
			mGameFragment = new GameFragment();
			// In both branches the presenter is given the fragment before the transaction commits.
			mGamePresenter.setGameView(mGameFragment);
			transaction.add(R.id.container_game, mGameFragment, GameFragment.class.getSimpleName());
		} else
		{
			mGamePresenter.setGameView(mGameFragment);
			transaction.show(mGameFragment);
		}
		// commitAllowingStateLoss avoids an exception if the activity state has already been saved
		// by the time the login callback runs this.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onBackPressed() {
		// 告诉 Presenter 处理返回事件
		if (mGamePresenter != null && mGamePresenter.onBackPress()) return;
		super.onBackPressed();
	}

	@Override
	public void showSuccessDialog(String time, String score, String btnText, String description, int catchCount, CatchSuccessDialog.SuccessDialogListener listener) {
		// The show* methods are the presenter's way into the dialogs built in initDialogs, so they
		// rely on onCreateInit having run.
		mCatchSuccessDialog.showResult(time, score, btnText, description, catchCount, listener);
	}

	@Override
	public void showFailedDialog(String msg, int img, CatchFailureDialog.FailureDialogListener listener) {
		mCatchFailureDialog.showFailure(msg, img, listener);
	}

	@Override
	public void showThrowDialog(final int secondLeft, ThrowTipDialog.ThrowTipDialogListener listener) {
		mThrowTipDialog.showTip(secondLeft, listener);
	}

	@Override
	public void showCountDownDialog(final int second, CountDownDialog.CountDownListener listener) {
		mCountDownDialog.showCountDown(second, listener);
	}

	@Override
	public void showLeaveDialog(String content, @Nullable View.OnClickListener confirmListener, @Nullable View.OnClickListener cancelListener) {
		if (mLeaveDialog != null)
		{
			mLeaveDialog.dismiss();
			mLeaveDialog = null;
		}
		MessageDialog.Builder builder = new MessageDialog.Builder(this);
		builder.setContent(content);
		if (confirmListener != null)
			builder.setPositiveButton(R.string.confirm, confirmListener);
		if (cancelListener != null)
			builder.setNegativeButton(R.string.cancel, cancelListener);
		// The dialog can be cancelled only when it has no buttons. Given a confirm listener alone,
		// for example, it shows one button and ignores back and outside taps.
		builder.setCancelable(confirmListener == null && cancelListener == null);
		mLeaveDialog = builder.show();
	}

	@Override
	public void showLeaveDialog(@StringRes int content, @Nullable View.OnClickListener confirmListener, @Nullable View.OnClickListener cancelListener) {
		// Resolves the string resource through getStrings and reuses the text version.
		showLeaveDialog(getStrings(content), confirmListener, cancelListener);
	}

	@Override
	public void showActionDialog(@StringRes int content, @DrawableRes int icon, @StringRes int text, @Nullable final View.OnClickListener confirmListener, @Nullable final View.OnClickListener cancel) {
		if (mLeaveDialog != null)
		{
			mLeaveDialog.dismiss();
			mLeaveDialog = null;
		}
		MessageDialog.Builder builder = new MessageDialog.Builder(this);
		builder.setContent(content);
		// The negative button is cleared; the close icon and the cancel listener take its place.
		builder.setNegativeButton(null, null);
		builder.setIcon(icon);
		builder.setShowClose(true);
		builder.setButtonTypeface(null, Typeface.DEFAULT_BOLD);
		if (confirmListener != null)
			builder.setPositiveButton(text, confirmListener);
		// Built with create rather than show, so the cancel listener is attached before the dialog
		// appears.
		mLeaveDialog = builder.create();
		mLeaveDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog) {
				if (cancel != null)
				{
					// Cancelling calls the cancel listener with a null view, so that listener must
					// not rely on its argument.
					cancel.onClick(null);
				}
			}
		});
		mLeaveDialog.show();
	}

	@Override
	public void requestRecord(RequestRecordCallback callback) {
		mRecordCallback = callback;
		// Stores the callback before prompting. On versions older than Lollipop it answers at once
		// with false and a null projection, and no activity is started.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), REQUEST_RECORD);
		} else
			mRecordCallback.afterRequestRecord(false, null);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@OnClick(R.id.btn_back)
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_back:
				// Follows the same rule as onBackPressed, but finishes the activity directly when
				// the presenter does not consume the press.
				if (mGamePresenter != null && mGamePresenter.onBackPress()) return;
				finish();
				break;
		}
	}

	/**
	 * Static, and holds the presenter through a WeakReference, so the telephony registration does
	 * not by itself keep the presenter reachable.
	 */
	static class TXPhoneStateListener extends PhoneStateListener
	{
		WeakReference<GamePresenter> mPresenter;

		private TXPhoneStateListener(GamePresenter presenter)
		{
			super();
			mPresenter = new WeakReference<GamePresenter>(presenter);
		}

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			// Call-state events that arrive after the presenter has been collected are dropped.
			GamePresenter presenter = mPresenter.get();
			if (presenter != null)
				presenter.onCallStateChanged(state);
		}
	}
}
