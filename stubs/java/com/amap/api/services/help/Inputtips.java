package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the AMap search SDK's Inputtips (see LatLonPoint for why it stands in): the places of
 * amap/places.json whose name or address contains the keyword (ignoring case), in file order, limited
 * to the query's city (name or city code) when cityLimit is set. A blank keyword is an invalid
 * parameter (1901, no tips). The answer is posted on the main looper.
 */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim().toLowerCase(Locale.ROOT);
        int code = keyword.isEmpty() ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        if (!keyword.isEmpty()) {
            for (StandInPlaces.Place place : StandInPlaces.all()) {
                boolean matches = place.name.toLowerCase(Locale.ROOT).contains(keyword)
                        || place.address.toLowerCase(Locale.ROOT).contains(keyword);
                boolean inCity = !query.getCityLimit() || query.getCity() == null
                        || query.getCity().equals(place.city) || query.getCity().equals(place.cityCode);
                if (matches && inCity) {
                    String district = (place.province.equals(place.city) ? "" : place.province) + place.city + place.district;
                    tips.add(new Tip(place.name, place.address, district, place.adcode,
                            new LatLonPoint(place.latitude, place.longitude)));
                }
            }
        }
        InputtipsListener current = listener;
        handler.post(() -> {
            if (current != null) {
                current.onGetInputtips(tips, code);
            }
        });
    }
}
