/*
 * Collects the query values for one page of the info-flow request: paging, content type, and facts
 * about this device and its network. Callers create it and then call setParmer with a Context,
 * which fills the fields it covers in one pass. idfa, idfa_md5 and imei_md5 are not touched there
 * and keep whatever was assigned directly, null by default.
 */
package com.pelmevex.app85648.entity.baiduflow;

import android.content.Context;
import android.os.Build;

import com.pelmevex.app85648.MyApplication;

import f.d.a.u.ImeiUtil;
import f.d.a.u.IpUtil;
import f.d.a.u.NetworkUtil;

public class BaiduInfoFlowParameter {
    public int page;
    public int device_system_type;//设备操作系统类型 1 Android 0 IOS
    public int device_type;//设备类型 1 手机 0表示IPAD

    public String device_version;//设备操作系统版本
    public String idfa;
    public String idfa_md5;
    public String imei;
    public String imei_md5;
    public String android_id;
    public String ip_v4;
    public int network_connection_type;//网络类型
    public int networ_operator_type;//运营商类型

    /**
     * The default of 10 only lasts if setParmer is never called, since setParmer always replaces
     * it with its _size argument.
     */
    public int size = 10;
    public int content_type;                //content_type为0或传空表示默认下发图文信息流
    //为2表示下发视频信息流
    //为4表示下发短视频信息流
    //为8表示下发小视频信息流
    //为16表示下发内涵段子信息流
    //为32表示下发三方信息
    //为64表示下发视频+图文两种信息
    //为128表示下发视频+图文+内涵段三种混合信息
    //为256表示下发短视频+视频+图文混合信息
    //为512表示下发小视频+图文混合信息
    public String cid;// 新闻频道ID。现在都传1

    /**
     * p and _size are stored unchecked, and device_system_type and device_type are fixed at 1, the
     * Android and phone codes listed above.
     */
    public void setParmer(Context mContext, int p,int _content_type,int _size)
    {
        page = p;
        size = _size;
        device_system_type =1;
        device_type =1;
        // SDK_INT becomes a decimal string, so API level 30 is sent as "30".
        device_version ="" + Build.VERSION.SDK_INT;
        device_version ="" + android.os.Build.VERSION.SDK_INT;
        imei = ImeiUtil.getImei(mContext);
        android_id = MyApplication.getUniqueDeviceId();
        ip_v4 = IpUtil.getIpV4(mContext);
        network_connection_type = NetworkUtil.getConnectionType(mContext);//2G，3G，4G ，wifi等
        networ_operator_type = NetworkUtil.getOperatorType(mContext);
        content_type = _content_type;
        cid ="1";
    }

    @Override
    public String toString() {
        return "BaiduInfoFlowParameter{" +
                "page=" + page +
                ", device_system_type=" + device_system_type +
                ", device_type=" + device_type +
                ", device_version='" + device_version + '\'' +
                ", idfa='" + idfa + '\'' +
                ", idfa_md5='" + idfa_md5 + '\'' +
                ", imei='" + imei + '\'' +
                ", imei_md5='" + imei_md5 + '\'' +
                ", android_id='" + android_id + '\'' +
                ", ip_v4='" + ip_v4 + '\'' +
                ", network_connection_type=" + network_connection_type +
                ", network_operator_type=" + networ_operator_type +
                ", content_type=" + content_type +
                '}';
    }
}
