/*
 * Keeps a process-wide cache of room id to status and tells registered callbacks which rooms
 * changed. Updates from IM text messages or from room lists are diffed against the cache on one
 * background thread, and only the entries that differ are collected. The changes go to one shared
 * poster on the UI handler, and each merge cancels and reposts it, so merges made before the UI
 * thread runs arrive as one map, with later values winning. Group rooms, whose id is empty or "0",
 * list member statuses as "id:status,...".
 */
package com.peltarel.zhuawawa.component;

import android.os.Handler;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.peltarel.zhuawawa.home.App;
import com.peltarel.zhuawawa.home.bean.Room;
import com.peltarel.zhuawawa.txim.msgbean.TextMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RoomsComponent {
    /**
     * Dummy value for the weak map, which is used only as a set of callbacks.
     */
    private static final Object sPlaceholder = new Object();
    // 组状态的优先顺序
    private static final ArrayList<Integer> sStatusOrder = new ArrayList<>();
    static{
        // Earlier entries win: a group whose members show several statuses reports the one listed
        // first here.
        sStatusOrder.add(Room.STATUS_ONLINE);    // 空闲
        sStatusOrder.add(Room.STATUS_GAMING);
        sStatusOrder.add(Room.STATUS_ADD);
        sStatusOrder.add(Room.STATUS_MAINTENANCE);
        sStatusOrder.add(Room.STATUS_OFFLINE);
    }

    private final Handler mHandler = App.getUiHandler();
    /**
     * One thread runs the merges in submission order, so two merges never run at once.
     */
    private final ExecutorService mService = Executors.newSingleThreadExecutor();

    /**
     * Shared between the merge thread and callers of getRoomStatus; the synchronized wrapper locks
     * each single call.
     */
    private final Map<String, Integer> mRoomStates =
            Collections.synchronizedMap(new HashMap<String, Integer>());
    /**
     * Callbacks are held weakly, so one that nothing else references can drop out without being
     * unregistered.
     */
    private final WeakHashMap<Callback, Object> mCallbacks = new WeakHashMap<>();
    private final ChangedPoster mPoster = new ChangedPoster();

    private final Comparator<Integer> mStatusComparator = new Comparator<Integer>() {
        @Override
        public int compare(@NonNull Integer o1, @NonNull Integer o2) {
            // A status missing from sStatusOrder gets index -1, so it sorts ahead of every listed
            // status, and all such statuses compare equal to each other.
            int i1 = sStatusOrder.indexOf(o1), i2 = sStatusOrder.indexOf(o2);
            return i1 < i2 ? -1 : i1 == i2 ? 0 : 1;
        }
    };

    public static RoomsComponent get(){
        return InstanceHolder.INSTANCE;
    }

    /** 转换拼接的房间和状态 */
    @NonNull
    public static Map<String, Integer> parseStatus(String status){
        if (TextUtils.isEmpty(status)){
            return Collections.emptyMap();
        }
        Map<String, Integer> states = new HashMap<>();
        String[] roomStatus = status.split(",");
        String[] sa;
        for (String rs : roomStatus) {
            sa = rs.split(":");
            // Example: "12:0,15:3,x,17:9" gives {12=0, 15=3}. Parts without exactly one colon, or
            // whose status is not a single digit from 0 to 4, are dropped, and a repeated id keeps
            // its last value.
            if (sa.length == 2 && sa[1].matches("[01234]")){
                states.put(sa[0], Integer.parseInt(sa[1]));
            }
        }
        return states;
    }

    /** 状态变更 */
    @WorkerThread
    public void dispatchRoomStatusChanged(TextMsg message){
        if (message == null || message.room_status == null || message.room_status.isEmpty()){
            return;
        }
        // The message's map is passed on as it is and read later on the merge thread.
        mService.execute(new TIMStatusMerger(mRoomStates, message.room_status, mHandler));
    }

    /** 状态变更 */
    @WorkerThread
    public void dispatchRoomStatusChanged(List<Room> rooms){
        if (rooms == null || rooms.isEmpty()){
            return;
        }
        mService.execute(new StatusMerger(mRoomStates, rooms, mHandler));
    }

    @UiThread
    private void postRoomStatusChanged(@NonNull Map<String, Integer> changed){
        if (changed.isEmpty()){
            return;
        }
        // Callbacks run while this lock is held, so register and unregister calls from other
        // threads wait until delivery ends.
        synchronized (mCallbacks){
            Set<Callback> keys = mCallbacks.keySet();
            for (Callback key : keys) {
                if (key != null){
                    key.onRoomStatusChanged(changed);
                }
            }
        }
    }

    @WorkerThread
    public void register(@NonNull Callback callback){
        synchronized (mCallbacks){
            // The map keeps no strong reference to the callback, so the caller must keep it alive
            // for it to stay registered.
            mCallbacks.put(callback, sPlaceholder);
        }
    }

    @WorkerThread
    public void unregister(@NonNull Callback callback){
        synchronized (mCallbacks){
            mCallbacks.remove(callback);
        }
    }

    /** 获取房间状态，可替换Room的状态 */
    @CheckResult
    public int getRoomStatus(@NonNull Room room){
        // A group room has no cached status of its own, so it keeps the value in its field.
        if (TextUtils.isEmpty(room.room_id) || "0".equals(room.room_id)){
            return room.status;
        }
        // Writes the cached value back into the room, so the room object is updated as a side
        // effect.
        return room.status = getRoomStatus(room.room_id, room.status);
    }

    /**
     * 获取组状态和空闲数量
     *
     * @param room 房间
     * @param data 结果，0 status；1 freeRooms
     */
    public void getGroupStatusAndFree(@NonNull Room room, @NonNull @Size(2) int[] data){
        // Case one: a single room takes its cached status and its own free count.
        if (!TextUtils.isEmpty(room.room_id) && !"0".equals(room.room_id)){
            data[0] = getRoomStatus(room.room_id, room.status);
            data[1] = room.free_rooms;
            return;
        }
        // Case two: a group without a member list keeps its own fields.
        if (TextUtils.isEmpty(room.room_status)){
            data[0] = room.status;
            data[1] = room.free_rooms;
            return;
        }
        // Case three: members missing from the cache are skipped, not seeded. Example: with
        // members 1, 2 and 3, where the cache holds 1=GAMING and 2=ONLINE, the set is {ONLINE,
        // GAMING}, so data[0] is ONLINE and data[1] is 1.
        Set<String> rooms = parseStatus(room.room_status).keySet();
        TreeSet<Integer> treeSet = new TreeSet<>(mStatusComparator);
        data[1] = 0;
        for (String r : rooms) {
            Integer status = mRoomStates.get(r);
            if (status != null){
                treeSet.add(status);
                if (status == Room.STATUS_ONLINE){
                    data[1]++;
                }
            }
        }
        Iterator<Integer> iterator = treeSet.iterator();
        // If no member was cached, the set is empty, the group's own status is used, and the free
        // count stays 0.
        data[0] = iterator.hasNext() ? iterator.next() : room.status;
    }

    /**
     * 获取房间状态
     *
     * @param roomId 房间id
     * @param status 房间状态
     * @return 房间状态
     */
    @CheckResult
    public int getRoomStatus(@NonNull String roomId, int status){
        // Locking on the synchronized map itself makes the lookup and the seeding put a single
        // step, so the first caller's status is kept and later callers get it back.
        synchronized (mRoomStates){
            Integer s = mRoomStates.get(roomId);
            if (s == null){
                mRoomStates.put(roomId, status);
                return status;
            } else {
                return s;
            }
        }
    }

    /** 状态改变回调 */
    public interface Callback{
        /**
         * 状态改变
         *
         * @param statusBase 要改变成的状态
         */
        void onRoomStatusChanged(@NonNull Map<String, Integer> statusBase);
    }

    private class TIMStatusMerger implements Runnable{
        private final Map<String, Integer> newStatus;
        private final Map<String, Integer> cached;
        private final Handler deliver;

        private TIMStatusMerger(@NonNull Map<String, Integer> cached,
                           @NonNull Map<String, Integer> newStatus,
                           @NonNull Handler deliver) {
            this.newStatus = newStatus;
            this.cached = cached;
            this.deliver = deliver;
        }

        @Override
        public void run() {
            Map<String, Integer> changed = new HashMap<>();
            String roomId;
            Integer status, cachedStatus;
            for (Iterator<String> it = newStatus.keySet().iterator(); it.hasNext();) {
                roomId = it.next();
                status = newStatus.get(roomId);
                cachedStatus = cached.get(roomId);
                // A room is reported when it is new to the cache or its value differs; an equal
                // value is neither stored again nor reported.
                if (cachedStatus == null || !cachedStatus.equals(status)){
                    cached.put(roomId, status);
                    changed.put(roomId, status);
                }
            }
            synchronized (deliver){
                // Removing the pending post before reposting keeps at most one run of the shared
                // poster queued, and that run delivers everything merged so far.
                deliver.removeCallbacks(mPoster);
                deliver.post(mPoster.merge(changed));
            }
        }
    }

    private class StatusMerger implements Runnable{
        private final List<Room> rooms;
        private final Map<String, Integer> cached;
        private final Handler deliver;
        private StatusMerger(@NonNull Map<String, Integer> cached,
                @NonNull List<Room> rooms,
                @NonNull Handler deliver){
            this.rooms = rooms;
            this.cached = cached;
            this.deliver = deliver;
        }

        @Override
        public void run() {
            Room room;
            String roomId;
            Integer lastStatus;
            int currStatus;
            Map<String, Integer> changed = new HashMap<>();
            for (Iterator<Room> it = rooms.iterator(); it.hasNext();) {
                room = it.next();
                // A group entry expands its member string and diffs each member; the group's own
                // status is not cached.
                if (TextUtils.isEmpty(room.room_id) || "0".equals(room.room_id)){
                    if (!TextUtils.isEmpty(room.room_status)){
                        Map<String, Integer> status = parseStatus(room.room_status);
                        for (Iterator<String> rid = status.keySet().iterator(); rid.hasNext();) {
                            roomId = rid.next();
                            Integer value = status.get(roomId);
                            if (value == null){
                                continue;
                            }
                            currStatus = value;

                            lastStatus = cached.get(roomId);
                            if (lastStatus == null || !lastStatus.equals(currStatus)){
                                cached.put(roomId, currStatus);
                                changed.put(roomId, currStatus);
                            }
                        }
                    }
                    continue;
                }
                roomId = room.room_id;
                // 是否已经放入
                currStatus = room.status;
                lastStatus = cached.get(roomId);
                if (lastStatus == null || !lastStatus.equals(currStatus)){
                    cached.put(roomId, currStatus);
                    changed.put(roomId, currStatus);
                }
            }
            synchronized (deliver){
                deliver.removeCallbacks(mPoster);
                deliver.post(mPoster.merge(changed));
            }
        }
    }

    private class ChangedPoster implements Runnable{
        private Map<String, Integer> changed;
        private synchronized ChangedPoster merge(@NonNull Map<String, Integer> changed){
            // The first map of a round is kept by reference and later maps are put into it, so a
            // room that changes twice before delivery reports its latest status.
            if (this.changed != null){
                this.changed.putAll(changed);
            } else {
                this.changed = changed;
            }
            return this;
        }

        @Override
        public synchronized void run() {
            // Both methods hold this object's lock, so a merge waits while callbacks run and never
            // adds to a map being delivered; clearing the map afterwards starts a new round.
            if (this.changed != null){
                postRoomStatusChanged(this.changed);
                this.changed = null;
            }
        }
    }

    private static final class InstanceHolder{
        private static final RoomsComponent INSTANCE = new RoomsComponent();
    }
}
