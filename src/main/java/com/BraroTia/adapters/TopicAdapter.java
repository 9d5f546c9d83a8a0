/*
 * Binds BookIndex entries to rows showing a title, a boy or girl icon and a highlight colour for
 * the bookmarked entry. The list mode from the app settings picks both the icon and which bookmark
 * is compared. In "boysname" and "girlsname" modes the icon is fixed and the topic or girls'
 * bookmark is used. In any other mode the icon follows each entry's arabic-index value and the
 * favourites bookmark is used. A typeface is then applied from the font setting.
 */
package com.BraroTia.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BraroTia.IslamicNamesUrdu.R;
import com.BraroTia.objects.BookIndex;
import com.BraroTia.ratesessions.AppSetting;
import com.BraroTia.ratesessions.SettingDataManger;

import java.util.ArrayList;

public class TopicAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * Stored by reference; getCount and getView read its current size and contents.
     */
    private ArrayList<BookIndex> topicArray;
    private Context mContext;
    private SettingDataManger datamanager;
    private AppSetting appsetting;

    public TopicAdapter(Context context, ArrayList<BookIndex> arr) {
        this.mContext = context;
        this.topicArray = arr;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        datamanager = new SettingDataManger(context);
        appsetting = datamanager.getAppSetting();
    }

    @Override
    public int getCount() {
        return topicArray.size();
    }

    @Override
    public BookIndex getItem(int position) {
        return topicArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewContain myview;
        BookIndex indexobj = topicArray.get(position);
        View row = null;
        if (convertView == null) {
            myview = new MyViewContain();
            row = mLayoutInflater.inflate(R.layout.indexchapterrow, null);
            myview.title = row.findViewById(R.id.chapterortitlename);
            myview.icon = row.findViewById(R.id.arabicicon);
            row.setTag(myview);
        } else {
            row = convertView;
            myview = (MyViewContain) convertView.getTag();
        }
        // Loaded and started on every bind, recycled rows included, so rows slide in again as they
        // scroll back into view.
        Animation slideLeftIn = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in);
        row.startAnimation(slideLeftIn);
        myview.title.setText(indexobj.getTranslation_index());
        myview.title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        if (appsetting.getSetListfor().equalsIgnoreCase("boysname")) {
            myview.icon.setBackgroundResource(R.drawable.boy_small_icon);
            // The entry id is parsed on every bind; a non-numeric id throws NumberFormatException.
            // A match turns the title #22C8D8, otherwise it is black, and both branches set the
            // colour because rows are recycled.
            if (datamanager.getTopicBookMark() != Integer
                    .parseInt(topicArray.get(position).getId_index())) {
                myview.title.setTextColor(Color.parseColor("#000000"));
            } else {
                myview.title.setTextColor(Color.parseColor("#22C8D8"));
            }
        } else {
            if (appsetting.getSetListfor().equalsIgnoreCase("girlsname")) {
                myview.icon.setBackgroundResource(R.drawable.girl_small_icon);
                if (datamanager.getgirlzBookMark() != Integer
                        .parseInt(topicArray.get(position).getId_index())) {
                    myview.title.setTextColor(Color.parseColor("#000000"));
                } else {
                    myview.title.setTextColor(Color.parseColor("#22C8D8"));

                }
            } else {
                // The comparison ignores case, so "boy" also gets the boy icon; any other value,
                // including an empty one, gets the girl icon.
                if (indexobj.getArabic_index().equalsIgnoreCase("Boy")) {
                    myview.icon.setBackgroundResource(R.drawable.boy_small_icon);
                } else {
                    myview.icon.setBackgroundResource(R.drawable.girl_small_icon);
                }
                if (datamanager.getfavBookMark() != Integer
                        .parseInt(topicArray.get(position).getId_index())) {
                    myview.title.setTextColor(Color.parseColor("#000000"));
                } else {
                    myview.title.setTextColor(Color.parseColor("#22C8D8"));
                }
            }
        }

        // The font setting is compared with these three string resources: the default leaves the
        // typeface untouched, and the other two each load a bundled asset.
        String DEFALT = mContext.getResources().getString(R.string.default_font);
        String REGULAR = mContext.getResources().getString(R.string.regular);
        String BComposet = mContext.getResources().getString(R.string.BComposet);
        if (!DEFALT.equalsIgnoreCase(appsetting.getArabicFontStyle())) {
            Typeface arabictypeface = null;
            if (REGULAR.equals(appsetting.getArabicFontStyle())) {
                // The Typeface is created from the asset file again on every bind that matches.
                arabictypeface = Typeface.createFromAsset(mContext.getAssets(),
                        "fonts/AdobeArabic-Regular234.otf");
            } else if (BComposet.equals(appsetting.getArabicFontStyle())) {
                arabictypeface = Typeface.createFromAsset(mContext.getAssets(),
                        "fonts/DroidNaskhRegular.ttf");
            } else {
                // An unrecognised font value returns the row with no typeface applied.
                return row;
            }
            myview.title.setTypeface(arabictypeface);
        }

        return row;
    }

    /**
     * Holds the title and icon found once per inflated row, so binding skips findViewById.
     */
    private static class MyViewContain {
        TextView title;
        ImageView icon;
    }

}
