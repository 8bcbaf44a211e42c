/*
 * Client-side Binder proxy for a remote service: each call packs an interface token and its
 * arguments into a pooled Parcel, sends a blocking transaction on mRemote, rethrows any exception
 * the service reported, and reads back an int as a boolean. Both parcels are recycled on every
 * path, including failures.
 */
package customtabs.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callback.SessionCallbackBinder;

// 1. 通信的“客户端代理”
public final class CustomTabsServiceProxy implements CustomTabsServiceApi {
    /**
     * Must be set before warmup or newSession is called, since both dereference it.
     */
    public IBinder mRemote; // 持有 Service 进程的接口

    @Override
    public final IBinder asBinder() { return mRemote; }

    // --- 【热身】 ---
    public final boolean warmup() throws RemoteException {
        Parcel data = Parcel.obtain();    // 准备包裹数据的盒子
        Parcel reply = Parcel.obtain();   // 准备装载回复的盒子
        boolean result;
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            data.writeLong(0L); // 写入参数
            // 【核心】发送消息给服务端（事务码 2）
            if (!mRemote.transact(2, data, reply, 0)) {
                int ignored = CustomTabsServiceStub.status;
            }
            reply.readException(); // 检查有没有报错
            // Any nonzero int counts as true: a reply of 1 gives true and 0 gives false.
            result = reply.readInt() != 0; // 读取回执
        } finally {
            reply.recycle();
            data.recycle(); // 回收盒子
        }
        return result;
    }

    // --- 【建立会话】 ---
    public final boolean newSession(SessionCallbackBinder callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result;
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            // 【核心】把“回调接口”写进盒子
            data.writeStrongBinder(callback);
            // 事务码 3
            if (!mRemote.transact(3, data, reply, 0)) {
                int ignored = CustomTabsServiceStub.status;
            }
            reply.readException();
            result = reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
