/*
 * Shows a bottom sheet of navigation choices built from which of three map packages are installed,
 * and on a tap launches the chosen one with a route or marker URI. A caller builds it with a
 * constructor, calls setAddress (destination only) or setAllAddress (start and destination), then
 * shows it. The setters only record coordinates in fields, and the click handler reads those
 * fields at tap time. onCreate fills itemData by package checks and hands that same list to
 * ItemAdapter. Each label there doubles as the switch key that picks the URI format.
 */
package com.calbevik.hfdlib.views;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.R;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MapNavigationDialog extends Dialog {
    private Context ac;
    /**
     * Labels of the rows, appended in onCreate and held by reference by ItemAdapter; each label
     * must match a case in ItemAdapter.convert exactly, or a tap on it only shows the toast and
     * dismisses.
     */
    private List<String> itemData = new ArrayList<>();
    /**
     * Read by the click handler at tap time; the start values are used only when type is "other",
     * and any coordinate never set stays 0.0.
     */
    private double mStartLatitude, mStartLongitude, mEndLatitude, mEndLongitude;
    private String mStartAddress, mEndAddress;
    /**
     * Holds "list" after setAddress or "other" after setAllAddress; while it is still null, both
     * app branches that check it take the destination-only path.
     */
    private String type;
    /**
     * Target of the one-argument constructor, which passes BaseDialog as the theme.
     */
    public MapNavigationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.ac = context;
    }

    public MapNavigationDialog(@NonNull Context ac) {
        this(ac, R.style.BaseDialog);
        // ac is set by both constructors. getItemData and every click handler read it.
        this.ac = ac;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_map_navigation);
        // Non-cancelable only during setup; the matching pair at the end turns both back on, so
        // the shown sheet closes on back press and outside touch.
        this.setCanceledOnTouchOutside(false);//外部是否能点击
        this.setCancelable(false);//系统的返回键是否能点击

        Window mWindow = this.getWindow();//获得dialog的window窗口
        mWindow.setGravity(Gravity.BOTTOM);//设置dialog在屏幕底部

        //获取地图，填充数据
        getItemData();
        // Runs after getItemData because the adapter wraps itemData as it is now and nothing
        // notifies it of later additions.
        initView();
        //设置window属性
        WindowManager.LayoutParams attributes = mWindow.getAttributes();//获得window窗口的属性
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;//设置窗口宽度为充满全屏

        //设置窗口高度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置窗口高度为包裹内容
        //dialog背景透明
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width and height edits take effect only once the attributes are written back to the
        // window here.
        mWindow.setAttributes(attributes);
        mWindow.setWindowAnimations(R.style.anim_menu_bottombar);
        this.setCancelable(true);//系统的返回键是否能点击
        this.setCanceledOnTouchOutside(true);//外部是否能点击
    }

    private void initView(){
        RecyclerView recyclerView = findViewById(R.id.rv_content);
        View tvcacle=findViewById(R.id.tv_cancle);
        tvcacle.setOnClickListener(v -> dismiss());
        ItemAdapter adapter=new ItemAdapter(itemData);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void show() {
        // setNavigationBarColor exists only from API 21, so older devices keep their default bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        super.show();
    }
    /**
     * 设置目的地坐标信息
     */
    public MapNavigationDialog setAddress(double latitude6, double longitude, String address) {
        // Returns this so calls can chain before show(); since the fields are read on tap, calling
        // it after show still changes what later taps open.
        this.mEndLatitude = latitude6;
        this.mEndLongitude = longitude;
        this.mEndAddress = address;
        // Switches to destination-only mode; start values left from an earlier setAllAddress stay
        // in their fields but are ignored.
        this.type = "list";
        return this;
    }

    /**
     * 设置起始点 和 目的地坐标信息
     */
    public MapNavigationDialog setAllAddress(double latitude, double longitude, String address, double Elatitude, double Elongitude, String Eaddress) {
        // With type "other", the first two app branches add the start point, while the
        // com.tencent.map and web branches still send only the destination.
        this.mStartLatitude = latitude;
        this.mStartLongitude = longitude;
        this.mStartAddress = address;
        this.mEndLatitude = Elatitude;
        this.mEndLongitude = Elongitude;
        this.mEndAddress = Eaddress;
        this.type = "other";//起点终点类型
        return this;
    }

    /**
     * The order of the checks fixes the row order: com.baidu.BaiduMap, then com.autonavi.minimap,
     * then com.tencent.map. The web entry depends on M.checkNullEmpty(itemData) and is the only
     * label whose handler opens an http URL instead of an app scheme.
     */
    private void getItemData() {
        if (isAvilible(ac, "com.baidu.BaiduMap")) {
            itemData.add("百度地图");
        }
        if (isAvilible(ac, "com.autonavi.minimap")) {
            itemData.add("高德地图");
        }
        if (isAvilible(ac, "com.tencent.map")) {
            itemData.add("腾讯地图");
        }
        if (M.checkNullEmpty(itemData)) {
            itemData.add("百度在线地图");
        }
    }
    /**
     * 判断地图应用是否存在
     */
    private static boolean isAvilible(Context context, String packageName) {
        // Each call fetches the whole installed-package list and copies every name before a single
        // contains check, so getItemData makes three full scans; on newer Android versions the
        // returned list is limited by the package visibility the app declares.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
    /**
     * Binds each label to an item_dialog row and turns a tap into a VIEW intent whose URI format
     * is chosen by the label.
     */
    private class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ItemAdapter( List<String> data) {
            super(R.layout.item_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_title, item);
            // The lambda reads the dialog's fields when tapped, not when the row is bound, so it
            // uses the latest setter values.
            holder.setOnClickListener(R.id.tv_title, v -> {
                Intent intent;
                switch (item) {
                    case "百度地图":
                        Uri baiduUri;
                        //设置了起点时带上起点，否则只传目的地
                        if ("other".equals(type)) {
                            // Example: start 30.5, 114.3 named "A B" gives
                            // origin=latlng:30.5,114.3|name:A%20B; coordinates pass through
                            // Double.toString and names through Uri.encode.
                            String origin = "origin=latlng:" + mStartLatitude + "," + mStartLongitude + "|name:" + Uri.encode(mStartAddress);
                            String destination = "destination=latlng:" + mEndLatitude + "," + mEndLongitude + "|name:" + Uri.encode(mEndAddress);
                            baiduUri = Uri.parse("baidumap://map/direction?" +
                                    origin + "&" +
                                    destination +
                                    "&&mode=driving");
                        } else {
                            baiduUri = Uri.parse("baidumap://map/direction?" +
                                    "destination=latlng:" + mEndLatitude + "," + mEndLongitude + "|name:" + Uri.encode(mEndAddress) +
                                    "&mode=driving");
                        }
                        ac.startActivity(new Intent("android.intent.action.VIEW", baiduUri));
                        break;
                    case "高德地图":
                        ToastUtil.show("即将用高德地图打开导航", ac);
                        Uri gaodeUri;
                        if ("other".equals(type)) {
                            // The destination parameters come first, and the s-prefixed start
                            // parameters appear only in the "other" branch; dev and t are sent as
                            // fixed zeros.
                            gaodeUri = Uri.parse("amapuri://route/plan/?" +
                                    "dlat=" + mEndLatitude +
                                    "&dlon=" + mEndLongitude +
                                    "&dname=" + Uri.encode(mEndAddress) +
                                    "&slat=" + mStartLatitude +
                                    "&slon=" + mStartLongitude +
                                    "&sname=" + Uri.encode(mStartAddress) +
                                    "&dev=0&t=0");
                        } else {
                            gaodeUri = Uri.parse("amapuri://route/plan/?" +
                                    "dlat=" + mEndLatitude +
                                    "&dlon=" + mEndLongitude +
                                    "&dname=" + Uri.encode(mEndAddress) +
                                    "&dev=0&t=0");
                        }
                        ac.startActivity(new Intent("android.intent.action.VIEW", gaodeUri));
                        break;

                    case "腾讯地图":
                        //调用驾车路线规划
                        Uri tencentUri = Uri.parse("qqmap://map/routeplan?type=drive&tocoord=" +
                                mEndLatitude + "," + mEndLongitude + "&to=" +
                                Uri.encode(mEndAddress) +
                                "&type=drive");
                        // Sends only the destination, whatever type holds.
                        ac.startActivity(new Intent("android.intent.action.VIEW", tencentUri));
                        break;
                    case "百度在线地图":
                        // Opens a marker page rather than a route, with the destination name as
                        // both title and content.
                        String content = "http://api.map.baidu.com/marker?" +
                                "location=" + mEndLatitude + "," + mEndLongitude +
                                "&title=" + Uri.encode(mEndAddress) +
                                "&content=" + Uri.encode(mEndAddress) +
                                "&output=html";
                        // If starting the intent throws, for example because nothing handles an
                        // http VIEW intent, the URL is copied to the clipboard instead.
                        try {
                            intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // NEW_TASK lets the start succeed when ac is not an Activity context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri content_url = Uri.parse(content);
                            intent.setData(content_url);
                            ac.startActivity(intent);
                        } catch (Exception e) {
                            // mContext is the context field inherited from BaseQuickAdapter.
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(content);
                            M.toast("下载连接已复制，请到浏览器操作下载", mContext);
                        }
                        break;
                }
                // Runs after every branch, including the clipboard fallback, and then closes the
                // sheet.
                ToastUtil.show("即将用" + item + "打开导航", ac);
                dismiss();
            });
        }
    }
}
