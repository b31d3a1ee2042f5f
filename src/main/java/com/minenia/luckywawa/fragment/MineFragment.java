/*
 * Each time the tab resumes or is shown again, initData makes two requests. The user info fills
 * the name, id and coin views, and failures show a toast; the invite URL is stored in invite_url,
 * and its failures are ignored. Views are looked up once in onCreateView. The static mineFragment
 * is set in onCreate, so it points at whichever instance was created last. Menu clicks pick one
 * target screen by id and start it.
 */
package com.minenia.luckywawa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;

import com.minenia.luckywawa.R;
import com.minenia.luckywawa.bean.InviteUrlBean;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.mine.activity.BindMobileActivity;
import com.peltarel.zhuawawa.mine.activity.MineActivity;
import com.peltarel.zhuawawa.mine.activity.MyInformaticaActivity;
import com.peltarel.zhuawawa.mine.activity.SignActivity;
import com.peltarel.zhuawawa.mine.activity.SuggestionFeedbackActivity;
import com.peltarel.zhuawawa.mine.bean.GetInfoBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

/**
 * The home screen's third tab ("我的"): the user's name, id and coins, and a menu of the mine
 * screens. It keeps the user's invite page in invite_url.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    /**
     * The tab's current instance, set when it is created. InviteAndMoneyHistoryActivity reads
     * invite_url through it.
     */
    public static MineFragment mineFragment;
    /**
     * The user's invite page (create_face_to_face_url); null until the server answers.
     */
    public String invite_url;

    /**
     * Found in onCreateView; the info callback writes to them only while getView() is non-null.
     */
    private TextView mName, mId, mCoins;

    public static MineFragment newInstance(String from) {
        return new MineFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwritten by every new instance and not cleared here, so it refers to the latest one
        // created.
        mineFragment = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        mName = view.findViewById(R.id.mine_name);
        mId = view.findViewById(R.id.mine_id);
        mCoins = view.findViewById(R.id.mine_coins);
        view.findViewById(R.id.mine_info).setOnClickListener(this);
        view.findViewById(R.id.mine_center).setOnClickListener(this);
        view.findViewById(R.id.mine_sign).setOnClickListener(this);
        view.findViewById(R.id.mine_bind_mobile).setOnClickListener(this);
        view.findViewById(R.id.mine_feedback).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so coming back from a mine screen shows the current name and
        // coins.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment through a transaction calls onHiddenChanged, not onResume,
        // so the data is reloaded here when the tab becomes visible.
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        MineNetWorkHttp.get().getInfo(new HttpProtocol.Callback<GetInfoBean>() {
            @Override
            public void onSuccess(GetInfoBean bean) {
                // The answer can arrive after the view is destroyed; getView() is then null and
                // the cached TextViews are no longer on screen, so nothing is written.
                if (getView() == null) {
                    return;
                }
                mName.setText(bean.data.user_nicename);
                // An id of 123 shows as "ID:123".
                mId.setText("ID:" + bean.data.id);
                mCoins.setText(bean.data.coin);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // The toast needs a context; once the fragment is detached, getActivity() is null
                // and the error is dropped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        CommonProto.get().getInviteUrl(new HttpProtocol.Callback<InviteUrlBean>() {
            @Override
            public void onSuccess(InviteUrlBean bean) {
                // Replaced on each success; a failed request keeps whatever value was stored
                // before.
                invite_url = bean.getData().getUrl();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the five menu views registered in onCreateView send clicks here, so the final else
        // means the feedback row.
        Class<?> screen;
        int id = v.getId();
        if (id == R.id.mine_info) {
            screen = MyInformaticaActivity.class;
        } else if (id == R.id.mine_center) {
            screen = MineActivity.class;
        } else if (id == R.id.mine_sign) {
            screen = SignActivity.class;
        } else if (id == R.id.mine_bind_mobile) {
            screen = BindMobileActivity.class;
        } else {
            screen = SuggestionFeedbackActivity.class;
        }
        startActivity(new Intent(getActivity(), screen));
    }
}
