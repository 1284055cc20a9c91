/*
 * Holds process-wide mutable static values: four HTTP endpoint URLs on one host, the strings db,
 * pid, primary, secondnary and an empty tname, and a Bitmap slot lbm; the empty constructor adds
 * nothing.
 */
package engg.hub.switchgear.protection;

import android.graphics.Bitmap;

public class GetDetail {

    public static Bitmap lbm;

    public static String AD_LIST = "http://203.0.113.10/~user1/enggwww/engg_list.php";
    public static String AD_MAIN = "http://203.0.113.10/~user1/enggwww/engg_main.php";
    public static String CATEGORY = "http://203.0.113.10/~user1/Ebook/SwitchgearandProtection/C_category.php";
    public static String DESCRIPTION = "http://203.0.113.10/~user1/Ebook/SwitchgearandProtection/C_desc.php";
    public static String db = "SwitchgearandProtection";
    public static String pid = "1";
    public static String primary = "AK56";
    public static String secondnary = "BULLET";
    public static String tname = "";


    public GetDetail() {
    }

}
