package com.peltarel.zhuawawa.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peltarel.zhuawawa.mine.bean.Province;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the regions of the address picker (DialogSelectAddress) from assets/region.json: a list
 * of provinces {name, cities}, each city {name, districts}, each district {name}.
 */
public class AddressParser {

    private static final String FILE = "region.json";

    /**
     * Read anew on each call. An unreadable file gives an empty list, which the picker ignores.
     */
    public static List<Province> getProvinces(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE), "UTF-8")) {
            List<Province> provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
            return provinces != null ? provinces : new ArrayList<Province>();
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
