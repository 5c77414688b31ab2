/*
 * Stand-in for AMap's Inputtips (place search as the user types); it is not the real AMap SDK,
 * which cannot be had here. It searches a small fixed list of places instead of the AMap service:
 * a place matches when its name, district or address contains the keyword, and, when the query
 * names a city, its district contains that city. The answer (rCode 1000, success) is delivered on
 * the main thread.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private static final Tip[] PLACES = {
            new Tip("北京南站", "北京市丰台区", "永外大街车站路12号", new LatLonPoint(39.865, 116.379)),
            new Tip("天安门广场", "北京市东城区", "东长安街", new LatLonPoint(39.903, 116.397)),
            new Tip("中关村广场", "北京市海淀区", "中关村大街", new LatLonPoint(39.983, 116.307)),
            new Tip("朝阳公园", "北京市朝阳区", "朝阳公园南路1号", new LatLonPoint(39.944, 116.478)),
            new Tip("上海虹桥站", "上海市闵行区", "申贵路1500号", new LatLonPoint(31.194, 121.320)),
            new Tip("东方明珠", "上海市浦东新区", "世纪大道1号", new LatLonPoint(31.240, 121.500)),
            new Tip("人民广场", "上海市黄浦区", "人民大道", new LatLonPoint(31.231, 121.475)),
            new Tip("上海火车站", "上海市静安区", "秣陵路303号", new LatLonPoint(31.249, 121.456)),
            new Tip("广州南站", "广东省广州市番禺区", "南站北路", new LatLonPoint(22.989, 113.269)),
            new Tip("广州塔", "广东省广州市海珠区", "阅江西路222号", new LatLonPoint(23.106, 113.324)),
            new Tip("白云国际机场", "广东省广州市白云区", "机场路", new LatLonPoint(23.392, 113.299)),
            new Tip("天河城", "广东省广州市天河区", "天河路208号", new LatLonPoint(23.132, 113.323)),
    };

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (Tip tip : PLACES) {
            boolean inCity = query.city == null || query.city.isEmpty() || tip.getDistrict().contains(query.city);
            if (inCity && (tip.getName().contains(query.keyword) || tip.getDistrict().contains(query.keyword)
                    || tip.getAddress().contains(query.keyword))) {
                tips.add(tip);
            }
        }
        final InputtipsListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onGetInputtips(tips, 1000);
            }
        });
    }
}
