/*
 * Shows a user's profile and a list of items that can be sent to them, lets the viewer pick counts
 * and write a message, and submits the choice to the server. setUserInfo must be called before the
 * dialog is shown, because onCreate at once reads the stored user info and item list. The adapter
 * reports count changes through the ChangeCoinListener callbacks, which drive the on-screen
 * counter. Confirming builds an id:count string from the adapter's items and sends it with the
 * message through CommonProto. On success it closes this dialog and opens a separate success
 * dialog.
 */
package com.peltarel.zhuawawa.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.dialog.WaitingDialog;
import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.glide.transform.CircleTransform;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.bean.AudienceDetailBean;
import com.peltarel.zhuawawa.home.bean.CansendBean;
import com.peltarel.zhuawawa.mine.adapter.DialogSendGitAdapter;
import com.peltarel.zhuawawa.mine.interfaces.ChangeCoinListener;

import java.util.List;

public class DialogSendGift extends Dialog implements View.OnClickListener, ChangeCoinListener {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private TextView name, exchange,cansend_number;
    private TextView id;
    private ImageView heading, sex, delect,show;
    private EditText suggest;
    private DrawableRequestBuilder<String> mRequestBuilder;
    private AudienceDetailBean userinfo;
    private DialogSendGitAdapter mAdapter;
    private CansendBean cansendBean;
    /**
     * Counter shown in cansend_number. It moves by exactly one per add or subtract callback,
     * whatever coin value is passed.
     */
    private int sandNumber = 0;
    public DialogSendGift(Context context) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_gift);
        // Shared Glide request for the avatar: circular crop, default placeholder, no animation
        // and full disk caching.
        mRequestBuilder = GlideUtil.getRequestManager(mContext).fromString().placeholder(R.drawable.default_avatar).
                dontAnimate().transform(new CircleTransform(mContext)).diskCacheStrategy(DiskCacheStrategy.ALL);
        // getView must come before initData, which writes into the views it finds.
        getView();
        initData();
    }


    public void getView() {
        mRecyclerView = findViewById(R.id.rv);
        name = findViewById(R.id.name);
        id = findViewById(R.id.id);
        heading = findViewById(R.id.heading);
        sex = findViewById(R.id.sex);
        exchange = findViewById(R.id.tv_exchange);
        cansend_number=findViewById(R.id.cansend_number);
        delect = findViewById(R.id.img_delect);
        suggest=findViewById(R.id.et_suggest);
        exchange.setOnClickListener(this);
        delect.setOnClickListener(this);

    }

    private void initData() {
        // userinfo and cansendBean come from setUserInfo, so that call has to happen before the
        // dialog is created.
        name.setText(userinfo.data.user_nicename);
        id.setText("(ID:" + userinfo.data.user_id + ")");
        mRequestBuilder.load(userinfo.data.avatar).into(heading);
        // Sex code "1" shows the male icon and "2" the female icon. Any other value leaves the
        // image as laid out.
        switch (userinfo.data.sex) {
            case "1":
                sex.setImageResource(R.mipmap.ic_man);
                break;
            case "2":
                sex.setImageResource(R.mipmap.ic_lady);
                break;

        }
        getCanSendList();
    }

    private void getCanSendList(){
        // The adapter is built anew on each onCreate. This dialog is registered for its add and
        // subtract callbacks before the items are loaded.
        mAdapter = new DialogSendGitAdapter(mContext,mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLsitener(this);
        mAdapter.setNewData(cansendBean.data);
    }

    @Override
    public void subtract(int mCoin, ImageView delect) {
        sandNumber-- ;
        cansend_number.setText(String.valueOf(sandNumber));
    }

    @Override
    public void add(int mCoin, ImageView add) {
        sandNumber++ ;
        cansend_number.setText(String.valueOf(sandNumber));
    }

    @Override
    public void show() {
        super.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delect:
                dismiss();
                break;
            case R.id.tv_exchange:
                sureSend();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void sureSend() {
        String content=  suggest.getText().toString().trim();
        //用户id
        String userid = userinfo.data.user_id;

        // Only items with checkCount above zero are sent. For example, ids 5 and 9 with counts 2
        // and 1 give 5:2,9:1 once the trailing comma is cut, and no checked items give an empty
        // string.
        List<CansendBean.DataBean> checkList = (List<CansendBean.DataBean>) mAdapter.getData();
        StringBuilder stringBuilder = new StringBuilder();
        for (CansendBean.DataBean data : checkList) {
            if (data.checkCount > 0) {
                stringBuilder.append(data.wawa_id+":"+data.checkCount+",");
            }
        }
        //wawa_id:count,wawa_id:count   娃娃id,数量   用,拼接
        String  wawa_id= stringBuilder.length() == 0 ? "" :  stringBuilder.substring(0, stringBuilder.length() - 1);

        // Progress dialog that stays up while the request runs and is closed in both callbacks.
        WaitingDialog waitingDialog=new WaitingDialog(mContext);
        waitingDialog.setMessage(mContext.getResources().getString(R.string.wait));
        waitingDialog.create();
        waitingDialog.show();
        CommonProto.get().sendChild( wawa_id, userid,content, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                waitingDialog.dismiss();
                // This dialog closes before the success dialog opens, and the success dialog is
                // built from the same context.
                DialogSendGift.this.dismiss();
                mAdapter.notifyDataSetChanged();
                showSuceessDialog();
            }

            @Override
            public void onFailed(int errCode, ErrorMsgException errMsg) {
                waitingDialog.dismiss();
                ToastUtil.show(mContext, errMsg.getMessage());
            }
        });
    }



    private void showSuceessDialog(){
        // Inflated with a null parent, so the layout root's own layout parameters are not applied.
        // Tapping the candle image closes the dialog.
        View sucessView = getLayoutInflater().inflate(R.layout.dialog_exchange_success, null);
        ImageView candle = sucessView.findViewById(R.id.candle);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CommonDialogStyle);
        builder.setView(sucessView);
        AlertDialog dialog = builder.create();
        dialog.show();

        candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Stores the data that onCreate reads, so call it before show.
     */
    public void setUserInfo(AudienceDetailBean audienceDetailBean, CansendBean cansendBean) {
        this.userinfo = audienceDetailBean;
        this.cansendBean=cansendBean;
    }

    /**
     * Replaces the list in the existing adapter, so it only works after onCreate has created the
     * adapter.
     */
    public void setNewData(CansendBean cansendBean) {
        mAdapter.setNewData(cansendBean.data);
    }






}
