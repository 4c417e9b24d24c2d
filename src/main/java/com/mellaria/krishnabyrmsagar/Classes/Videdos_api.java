/*
 * Holds one video entry as strings: an id, a title, a time, a description, a YouTube id and a
 * thumbnail value. Videos_Adapter reads these to fill each card and to build the thumbnail
 * address. The constructor takes no title, so Vtitle is assigned only through setVtitle.
 * Vthumbnail is set only by the constructor, because it has a getter but no setter.
 */
package com.mellaria.krishnabyrmsagar.Classes;

public class Videdos_api {

    private String Vid;
    private String Vtitle;
    private String Vtime;
    private String Vdescription;
    private String Vyoutubeid;
    private String  Vthumbnail;

    public Videdos_api(String id, String time, String description, String youtubeid, String thumbnail) {
        this.Vid = id;
        this.Vtime = time;
        this.Vdescription = description;
        this.Vyoutubeid = youtubeid;
        this.Vthumbnail = thumbnail;
    }

    public String getVid() {
        return Vid;
    }

    public String getVtime() {
        return Vtime;
    }

    public String getVdescription() {
        return Vdescription;
    }

    public String getVyoutubeid() {
        return Vyoutubeid;
    }

    public String getVthumbnail() {
        return Vthumbnail;
    }

    public void setVid(String id) {
        this.Vid = id;
    }

    public void setVtitle(String title) {
        this.Vtitle = title;
    }

    public void setVtime(String time) {
        this.Vtime = time;
    }

    public void setVdescription(String description) {
        this.Vdescription = description;
    }

    public void setVyoutubeid(String yid) {
        this.Vyoutubeid = yid;
    }
}
