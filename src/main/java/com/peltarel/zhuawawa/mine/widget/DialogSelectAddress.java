/*
 * Shows a full-width dialog anchored to the bottom of the screen, with three linked wheel pickers
 * for province, city and district, and reports the chosen names through SelectAddressListener.
 * onCreate binds the views and wires their listeners. updateView must then fill the wheels and
 * seed the three name fields with a default choice. Scrolling the province wheel reloads the city
 * and district wheels, and scrolling the city wheel reloads the districts.
 */
package com.peltarel.zhuawawa.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.itheima.wheelpicker.WheelPicker;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.bean.City;
import com.peltarel.zhuawawa.mine.bean.District;
import com.peltarel.zhuawawa.mine.bean.Province;
import com.peltarel.zhuawawa.utils.DeviceDimensionsHelper;

import java.util.List;

public class DialogSelectAddress extends Dialog {

    private WheelPicker mPickerProvince;
    private WheelPicker mPickerCity;
    private WheelPicker mPickerDistrict;
    private TextView tvSure;
    private String province;
    private String city;
    private String district;

    /**
     * Receives the confirmed names. When it is not set, the confirm button does nothing and the
     * dialog stays open.
     */
    private SelectAddressListener mListener;

    public DialogSelectAddress(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_address);

        if (getWindow() != null) {
            if (getWindow().getAttributes() != null) {
                // The width is the full display width so the sheet spans the screen, and the
                // height follows the layout content.
                getWindow().getAttributes().width = DeviceDimensionsHelper.getDisplayWidth(getContext());
                getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            getWindow().setGravity(Gravity.BOTTOM);
        }



        // Must run before initEvent, which uses the pickers found here.
        getView();
        initEvent();
    }


    public void getView(){
        mPickerProvince = findViewById(R.id.picker_province);
        mPickerCity = findViewById(R.id.wheel_city);
        mPickerDistrict = findViewById(R.id.wheel_district);
        tvSure = findViewById(R.id.btn_sure);
    }

    private void initEvent() {
        mPickerProvince.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Province province = (Province) data;
                // Each province change resets the city wheel and shows the districts of its first
                // city. This expects every province to have at least one city.
                mPickerCity.setData(province.getCities());
                mPickerDistrict.setData(((City) province.getCities().get(0)).getDistricts());
                DialogSelectAddress.this.province = province.getName();
            }
        });

        mPickerCity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                City city = (City) data;
                mPickerDistrict.setData(city.getDistricts());
            }
        });

        mPickerDistrict.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                District district = (District) data;

            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    // City and district are read from the wheels' current positions, so a choice
                    // made only by scrolling is picked up. The province comes from the stored
                    // field instead.
                    city = ((City)mPickerCity.getData().get(mPickerCity.getCurrentItemPosition())).getName();
                    district = ((District)mPickerDistrict.getData().get(mPickerDistrict.getCurrentItemPosition())).getName();
                    mListener.selectAddress(province, city, district);
                    DialogSelectAddress.super.dismiss();
                }
            }
        });
    }

    /**
     * Must be called after onCreate, because the pickers are null before it. A null or empty list
     * leaves the wheels and fields unchanged.
     */
    public void updateView(List<Province> provinces){
        if(provinces != null && provinces.size() > 0){
            int index = 0;
            // Picks the default province: the first whose name equals string resource text75, or
            // index 0 if none matches. For example, a match at position 4 opens the wheels on
            // province 4 and its first city.
            for (int i = 0; i < provinces.size(); i++) {
                if(provinces.get(i).getName().equals(getContext().getResources().getString(R.string.text75))){
                    index = i;
                    break;
                }
            }

            mPickerProvince.setData(provinces);
            mPickerProvince.setVisibleItemCount(5);
            mPickerProvince.setPadding(0, 10, 0, 10);
            mPickerProvince.setItemSpace(10);
            mPickerProvince.setSelectedItemPosition(index);

            mPickerCity.setData(provinces.get(index).getCities());
            mPickerCity.setVisibleItemCount(5);
            mPickerCity.setPadding(0, 10, 0, 10);

            mPickerDistrict.setData(((City) provinces.get(index).getCities().get(0)).getDistricts());
            mPickerDistrict.setVisibleItemCount(5);
            mPickerDistrict.setPadding(0, 10, 0, 10);
            // Seeds all three names so that a confirm without scrolling reports the default
            // province, its first city and that city's first district.
            province = provinces.get(index).getName();
            city = ((City) provinces.get(index).getCities().get(0)).getName();
            district = ((District) ((City) provinces.get(index).getCities().get(0)).getDistricts().get(0)).getName();
        }
    }


    public void setSelectAddressListener(SelectAddressListener listener){
        this.mListener = listener;
    }
    public interface SelectAddressListener{

        void selectAddress(String province, String city, String district);
    }
}
