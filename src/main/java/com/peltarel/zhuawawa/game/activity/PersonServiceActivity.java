/*
 * Shows a list of service entries fetched from the server; when one is picked, its name is sent
 * together with the roomId intent extra as a service request. onCreate sets the title bar to exit,
 * builds the list in initData, then attaches the adapter's send listener. That order matters
 * because mAdapter is created in initData. Both requests report their outcome through toasts.
 */
package com.peltarel.zhuawawa.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.game.adapter.PersonServiceAdapter;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.widget.MyToast;
import com.peltarel.zhuawawa.mine.bean.PersonServiceBean;
import com.peltarel.zhuawawa.mine.interfaces.ServiceSendLinstener;

/**
 * 人工客服
 */
public class PersonServiceActivity extends BaseActivity
{
	@BindView(com.minenia.luckywawa.R.id.titleBar) TitleBar mTitleBar;
	@BindView(R.id.recyclerView) RecyclerView mRecyclerView;
	private PersonServiceAdapter mAdapter;

	@Override
	protected int getLayoutID()
	{
		return R.layout.activity_person_service;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTitleBar.leftExit(this);
		initData();
		mAdapter.setListener(new ServiceSendLinstener()
		{
			@Override
			public void sendService(String name) {
				send(name);
			}
		});
	}

	private void initData()
	{
		mAdapter = new PersonServiceAdapter(this);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(manager);
		RecyclerViewUtil.setDefaultDivider(mRecyclerView, manager);
		mRecyclerView.setAdapter(mAdapter);
		// The fetch starts at once; the adapter stays empty until it succeeds, and a failure only
		// shows a toast.
		CommonProto.get().getPersonServiceList(new HttpProtocol.Callback<PersonServiceBean>()
		{
			@Override
			public void onSuccess(PersonServiceBean bean)
			{
				mAdapter.setNewData(bean.data);
			}

			@Override
			public void onFailed(int id, ErrorMsgException exception)
			{
				showToast(exception.getMessage());
			}
		});
	}

	private void send(String name)
	{
		Intent intent = getIntent();
		// The room id is read from the launching intent each time a send happens; a missing extra
		// gives null.
		String roomId = intent.getStringExtra("roomId");
		CommonProto.get().sendPersonService(roomId, name, new HttpProtocol.Callback<BaseBean>() {
			@Override
			public void onSuccess(BaseBean bean) {
				// Success shows the text5 string for 2000, and failure shows the server message
				// for the same duration.
				MyToast toast = MyToast.makeText(PersonServiceActivity.this,
						getResources().getText(R.string.text5), 2000);
				toast.show();
			}

			@Override
			public void onFailed(int id, ErrorMsgException exception) {
				MyToast toast = MyToast.makeText(PersonServiceActivity.this, exception.getMessage(), 2000);
				toast.show();
			}
		});
	}
}
