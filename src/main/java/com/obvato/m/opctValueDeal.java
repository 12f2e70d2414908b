/*
 * Holds two single-digit ad flags read from the stored "realNum" string, where a digit follows the
 * markers "GD" and "GG". One instance is created on first getInstance call. init must run before
 * the getters return anything but 0.
 */
package com.obvato.m;

import android.content.Context;
import android.util.Log;

import com.obvato.util.SPUtil;

public class opctValueDeal {
    public int GDOpen = 0;
    public int GGType = 0;
    Context context;
    public static opctValueDeal instance;


    public static opctValueDeal getInstance(){
        if(instance == null){
            instance = new opctValueDeal();
        }
        return instance;
    }


    public void init(Context context){
        System.out.println("====处理广告值====");


        String Um_Number = SPUtil.getValue(context,"realNum","0");
        Printlog(",realNum:"+Um_Number);
        this.context = context;
        int inx = Um_Number.indexOf("GD");
        if(inx != -1) {
            // Reads the one character after the marker, for example "12GD1GG3" gives index 2 and
            // "1"; a missing or non-digit character makes substring or Integer.valueOf throw.
            GDOpen = Integer.valueOf(Um_Number.substring(inx + 2, inx + 3));
            Printlog(inx + ",GDOpen:" + GDOpen);
        }
        inx = Um_Number.indexOf("GG");
        if(inx != -1) {
            // In the same example "GG" is at index 5, giving 3.
            GGType = Integer.valueOf(Um_Number.substring(inx + 2, inx + 3));
            Printlog(inx + ",GGType:" + GGType);
        }
    }


    /**
     * Returns the length of the leading run of digits: "123abc" gives 3, "abc" gives 0, and an
     * all-digit string gives its full length.
     */
    public int getUmNumeLen(String umn){
        String numa[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        boolean isCheck = false;
        for(int i=0;i<umn.length();i++){
            String tmp = umn.substring(i,i+1);
            isCheck = false;
            for(int j=0;j<numa.length;j++){
                if(tmp.equals(numa[j])){
                    isCheck = true;
                    break;
                }
            }
            if(!isCheck){
                return i;
            }
        }
        return umn.length();
    }

    public int getGGType(){
        return GGType;
    }

    public int getGDOpen(){
        return GDOpen;
    }

    public void Printlog(String str) {
        Log.i("print", str);
    }
}
