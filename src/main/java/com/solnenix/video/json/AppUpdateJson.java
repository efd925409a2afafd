/*
 * Adds an AppAndroidData payload, held in the public field data, to JsonRequestBase, with a getter
 * and a setter.
 */
package com.solnenix.video.json;

import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.modle.AppAndroidData;

public class AppUpdateJson extends JsonRequestBase {

    public AppAndroidData data;

    public AppAndroidData getData() {
        return data;
    }

    public void setData(AppAndroidData data) {
        this.data = data;
    }

}
