/*
 * Supplies letter cells for a list or grid, reusing row views through a tag-held holder. The
 * letter stored in the app settings is shown bold and black, and every other letter is grey. The
 * settings are fetched from SettingDataManger once, at construction.
 */
package com.BraroTia.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.BraroTia.IslamicNamesUrdu.R;
import com.BraroTia.ratesessions.AppSetting;
import com.BraroTia.ratesessions.SettingDataManger;

public class AlphaAdapter extends BaseAdapter {

    /**
     * The 26-slot array is replaced by the constructor argument, so getCount follows the length of
     * the passed array.
     */
    private String[] alphabets = new String[26];
    private LayoutInflater mLayoutInflater;
    Context context;
    private AppSetting appsetting;
    private SettingDataManger datamanager;

    public AlphaAdapter(Context c, String[] strings) {
        this.context = c;
        this.alphabets = strings;
        mLayoutInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        datamanager = new SettingDataManger(context);
        appsetting = datamanager.getAppSetting();

    }

    @Override
    public int getCount() {
        return alphabets.length;
    }

    @Override
    public String getItem(int position) {
        return alphabets[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewContain myview;
        String alphabet = alphabets[position];
        View row = null;
        // A new row is inflated only when there is nothing to recycle; a recycled row brings its
        // holder back through its tag.
        if (convertView == null) {
            myview = new MyViewContain();
            row = mLayoutInflater.inflate(R.layout.alpharows, null);
            myview.label = row.findViewById(R.id.alphaids);
            row.setTag(myview);
        } else {
            row = convertView;
            myview = (MyViewContain) convertView.getTag();
        }
        // In "girlsname" mode the girls' letter is compared; any other mode compares the boys'
        // letter. The match ignores case, so a stored "a" highlights "A".
        if (appsetting.getSetListfor().equalsIgnoreCase("girlsname")) {
            if (!appsetting.getBgirl().equalsIgnoreCase(alphabet)) {
                // Both appearance and colour are set on every bind, because a recycled row still
                // carries the styling of the letter it last showed.
                myview.label.setTextAppearance(context, R.style.normalText);
                myview.label.setTextColor(Color.parseColor("#837373"));
            } else {
                myview.label.setTextAppearance(context, R.style.boldText);
                myview.label.setTextColor(Color.parseColor("#000000"));
            }
        } else {
            System.out.println("BOY CHECK  " + appsetting.getAboy() + "  " + alphabet);
            if (!appsetting.getAboy().equalsIgnoreCase(alphabet)) {
                myview.label.setTextAppearance(context, R.style.normalText);
                myview.label.setTextColor(Color.parseColor("#837373"));
            } else {
                System.out.println("INTERNAL MATCH  " + appsetting.getAboy() + "  " + alphabet);
                myview.label.setTextAppearance(context, R.style.boldText);
                myview.label.setTextColor(Color.parseColor("#000000"));
            }
        }
        myview.label.setText(alphabet);
        return row;
    }

    /**
     * Holds the label found once per inflated row, so binding skips findViewById.
     */
    private static class MyViewContain {
        TextView label;
    }
}
