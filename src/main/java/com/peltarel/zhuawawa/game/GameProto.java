/*
 * Singleton client for the room, game and recharge endpoints, posting through the WrapHttpProtocol
 * base. Each method fills HttpParams with an api_name that selects the server action, the current
 * user token from UserHelper, and its own arguments. Callback variants deliver results through
 * HttpProtocol.Callback, while Rx variants return the Observable from rxPost. rx_goto_room chooses
 * between the quick-start and room-info requests, and exit_room and requestNotContinueCurRoom
 * discard their responses.
 */
package com.peltarel.zhuawawa.game;

import android.text.TextUtils;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.lzy.okgo.model.HttpParams;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.http.WrapHttpProtocol;
import com.peltarel.zhuawawa.game.bean.RoomHistoryBean;
import com.peltarel.zhuawawa.game.bean.RoomInfoBean;
import com.peltarel.zhuawawa.game.bean.StartGameBean;
import com.peltarel.zhuawawa.game.model.Cmd;
import com.peltarel.zhuawawa.home.bean.CheckRechargeStatusBean;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import io.reactivex.Observable;

import java.io.File;

public class GameProto extends WrapHttpProtocol {

    /**
     * Private constructor plus the holder class below give exactly one instance, reached through
     * get().
     */
    private GameProto() {
    }

    private static class InstanceHolder {
        /**
         * The holder class is initialised only on the first get(), so the instance is created
         * lazily, and JVM class initialisation makes that thread-safe.
         */
        private static final GameProto sProtocol = new GameProto();
    }

    public static GameProto get() {
        return InstanceHolder.sProtocol;
    }

    /**
     * 获取直播间的信息
     *
     * @param room_id  房间id
     */
    public void room_info(String room_id, HttpProtocol.Callback<RoomInfoBean> callback) {
        HttpParams params = new HttpParams();
        // The empty boolean array fills the replace-flag varargs of HttpParams.put, leaving the
        // library default; every String parameter in this class is added this way.
        params.put("api_name", "room_info", new boolean[0]);
        params.put("room_id", room_id, new boolean[0]);
        // The token is read from UserHelper at call time, so each request carries the login
        // current when it is built.
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        // The parsed RoomInfoBean or the error is delivered to callback rather than returned.
        post(Urls.URL_ROOM, params, RoomInfoBean.class, callback);
    }
    /**
     * 【新】获取直播间信息
     */
    public Observable<RoomInfoBean> rx_room_info(String room_id) {
        HttpParams params = new HttpParams();
        // Uses the newwawa_room_info action, unlike room_info above, although both parse into
        // RoomInfoBean.
        params.put("api_name", "newwawa_room_info", new boolean[0]);
        params.put("room_id", room_id, new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        return rxPost(Urls.URL_ROOM, params, RoomInfoBean.class);
    }

    /**
     * 【新】快速开始
     */
    public Observable<RoomInfoBean> rx_quick_start(){
        HttpParams params = new HttpParams();
        params.put("api_name", "available_room", new boolean[0]);
        // Sends the user's uid and token but no room id; the reply is parsed as a RoomInfoBean,
        // like a room lookup.
        params.put("uid", UserHelper.get().getId(), new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        return rxPost(Urls.URL_ROOM, params, RoomInfoBean.class);
    }

    /**
     * 去娃娃房，房间id为空时快速开始
     */
    public Observable<RoomInfoBean> rx_goto_room(String room_id){
        // TextUtils.isEmpty covers both null and "": rx_goto_room(null) runs quick start, while
        // rx_goto_room("12") fetches room 12.
        if(TextUtils.isEmpty(room_id)) return rx_quick_start();
        return rx_room_info(room_id);
    }

    /**
     * 拉取房间记录信息
     */
    public void room_history(String room_id, HttpProtocol.Callback<RoomHistoryBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name", "room_history", new boolean[0]);
        params.put("room_id", room_id, new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        post(Urls.URL_ROOM, params, RoomHistoryBean.class, callback);
    }

    public Observable<RoomHistoryBean> rxRoomHistory(String room_id) {
        // Same request as room_history, returned as an Observable instead of through a callback.
        HttpParams params = new HttpParams();
        params.put("api_name", "room_history", new boolean[0]);
        params.put("room_id", room_id, new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        return rxPost(Urls.URL_ROOM, params, RoomHistoryBean.class);
    }

    public Observable<RoomHistoryBean> rxAllRoomHistory() {
        HttpParams params = new HttpParams();
        // Room-independent variant: no room_id and a different api_name.
        params.put("api_name", "room_history_for_all", new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        return rxPost(Urls.URL_ROOM, params, RoomHistoryBean.class);
    }

    /**
     * 修改自己的预约状态
     */
    public void roomwait_edit(String room_id, HttpProtocol.Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        // Only the room id is sent, with no target state, so the server decides the resulting
        // booking state.
        params.put("api_name", "roomwait_edit", new boolean[0]);
        params.put("room_id", room_id, new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        post(Urls.URL_ROOM, params, BaseBean.class, callback);
    }

    /**
     * 查询充值状态
     */
    public void checkRechargeStatus(String oid, HttpProtocol.Callback<CheckRechargeStatusBean> callback){
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        params.put("oid", oid, new boolean[0]);
        params.put("api_name", "check_recharge_status", new boolean[0]);
        // Posted to CHARGE_URL, unlike the room calls, which all use URL_ROOM.
        post(Urls.CHARGE_URL, params, CheckRechargeStatusBean.class, callback);
    }

    /**
     * Callback form using room_game_start; rx_room_game_start uses newwawa_room_game_start
     * instead.
     */
    public void room_game_start(String room_id, HttpProtocol.Callback<StartGameBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name", "room_game_start", new boolean[0]);
        params.put("room_id", room_id, new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        post(Urls.URL_ROOM, params, StartGameBean.class, callback);
    }

    public Observable<StartGameBean> rx_room_game_start(String room_id) {
        HttpParams params = new HttpParams();
        params.put("api_name", "newwawa_room_game_start", new boolean[0]);
        params.put("room_id", room_id, new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        return rxPost(Urls.URL_ROOM, params, StartGameBean.class);
    }

    public void room_game_cmd(String room_id, Cmd cmd, HttpProtocol.Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("api_name", "room_game_cmd", new boolean[0]);
        params.put("room_id", room_id, new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        // The command travels as the value of cmd.getCmd(); a null cmd throws here before any
        // request is made.
        params.put("cmd", cmd.getCmd(), new boolean[0]);
        post(Urls.URL_ROOM, params, BaseBean.class, callback);
    }

    /**
     * Rx twin of room_game_cmd with identical parameters.
     */
    public Observable<BaseBean> rx_room_game_cmd(String room_id, Cmd cmd){
        HttpParams params = new HttpParams();
        params.put("api_name", "room_game_cmd", new boolean[0]);
        params.put("room_id", room_id, new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        params.put("cmd", cmd.getCmd(), new boolean[0]);
        return rxPost(Urls.URL_ROOM, params, BaseBean.class);
    }

    /**
     * 抓取视频上传接口
     * @param room_id 房间id
     * @param game_id 游戏的id
     * @param file 视频文件
     */
    public Observable<BaseBean> room_video_upload(String room_id, String game_id, File file) {
        // Logs the ids and the file path at error level before the upload is built.
        LogPlus.e("上传文件,room_id="+room_id+",game_id="+game_id+",file="+file);
        HttpParams params = new HttpParams();
        params.put("api_name", "room_video_upload", new boolean[0]);
        params.put("room_id", room_id, new boolean[0]);
        params.put("game_id", game_id, new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        // put with a File and no flag adds the video as a file part rather than a text field.
        params.put("video", file);
        return rxPost(Urls.URL_ROOM, params, BaseBean.class);
    }

    /**
     * 退出房间
     */
    public void exit_room(String roomId) {
        HttpParams params = new HttpParams();
        params.put("api_name", "exit_room", new boolean[0]);
        params.put("room_id", roomId, new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        // Both outcomes are ignored, so the call is fire-and-forget and callers learn nothing of
        // its result.
        post(Urls.URL_ROOM, params, BaseBean.class, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onFailed(int i, ErrorMsgException e) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {

            }
        });
    }

    /**
     * 设置不再继续当前房间的游戏
     */
    public void requestNotContinueCurRoom(String roomId) {
        HttpParams params = new HttpParams();
        params.put("api_name", "my_not_continue_room", new boolean[0]);
        params.put("room_id", roomId, new boolean[0]);
        params.put("token", UserHelper.get().getToken(), new boolean[0]);
        // Same fire-and-forget pattern as exit_room, with the my_not_continue_room action.
        post(Urls.URL_ROOM, params, BaseBean.class, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onFailed(int i, ErrorMsgException e) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {

            }
        });
    }
}
