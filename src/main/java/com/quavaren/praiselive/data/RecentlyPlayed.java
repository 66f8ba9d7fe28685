/*
 * Holds one recently played entry as parsed from JSON, and lets that entry travel between Android
 * components as a Parcelable. Gson fills the private fields by reflection using each
 * @SerializedName key, so the Java field names never have to match the JSON. The parcel
 * constructor and writeToParcel form a pair that handles all eighteen fields in one fixed
 * sequence, each as a tagged value, so null fields survive the round trip. The getters and setters
 * only read or replace single fields.
 */
package com.quavaren.praiselive.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentlyPlayed implements Parcelable {

    @SerializedName("TALB")
    @Expose
    private String tALB;
    @SerializedName("TIT2")
    @Expose
    private String tIT2;
    @SerializedName("TPE1")
    @Expose
    private String tPE1;
    @SerializedName("TRSN")
    @Expose
    private String tRSN;
    @SerializedName("TXXX_category")
    @Expose
    private String tXXXCategory;
    @SerializedName("TXXX_event_id")
    @Expose
    private String tXXXEventId;
    @SerializedName("TXXX_group")
    @Expose
    private String tXXXGroup;
    @SerializedName("TXXX_instance_uuid")
    @Expose
    private String tXXXInstanceUuid;
    @SerializedName("TXXX_itunes_song_id")
    @Expose
    private String tXXXItunesSongId;
    @SerializedName("TXXX_next_song")
    @Expose
    private String tXXXNextSong;
    @SerializedName("TXXX_song_uuid")
    @Expose
    private String tXXXSongUuid;
    @SerializedName("WCOM")
    @Expose
    private String wCOM;
    @SerializedName("WXXX_album_art")
    @Expose
    private String wXXXAlbumArt;
    @SerializedName("WXXX_next_album_art")
    @Expose
    private String wXXXNextAlbumArt;
    @SerializedName("WXXX_next_buy_link")
    @Expose
    private String wXXXNextBuyLink;
    /**
     * Boxed Double rather than double, so a key missing from the JSON leaves null instead of 0.0.
     */
    @SerializedName("last_seen")
    @Expose
    private Double lastSeen;
    @SerializedName("played_on")
    @Expose
    private Double playedOn;
    /**
     * Held as a String here, so Gson accepts either a quoted or a bare numeric version value.
     */
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * Android finds this field by the exact name CREATOR through reflection when unparceling, so
     * it must stay public, static and named this way.
     */
    public final static Parcelable.Creator<RecentlyPlayed> CREATOR = new Creator<RecentlyPlayed>() {


        // Delegates to the parcel constructor, which reads in the sequence writeToParcel writes.
        public RecentlyPlayed createFromParcel(Parcel in) {
            return new RecentlyPlayed(in);
        }

        // Returns an array of nulls of the requested length; the framework fills it when reading a
        // typed array.
        public RecentlyPlayed[] newArray(int size) {
            return (new RecentlyPlayed[size]);
        }

    };

    /**
     * Reads back in exactly the sequence writeToParcel uses, tALB first and version last. A parcel
     * keeps no field names, so adding, removing or moving a field on one side only shifts every
     * later value. A Double then landing where a String is cast throws ClassCastException, and two
     * String fields trading places go unnoticed.
     */
    protected RecentlyPlayed(Parcel in) {
        // String.class.getClassLoader() is the bootstrap loader, returned as null, which is enough
        // because only platform types are read here.
        this.tALB = ((String) in.readValue((String.class.getClassLoader())));
        this.tIT2 = ((String) in.readValue((String.class.getClassLoader())));
        this.tPE1 = ((String) in.readValue((String.class.getClassLoader())));
        this.tRSN = ((String) in.readValue((String.class.getClassLoader())));
        this.tXXXCategory = ((String) in.readValue((String.class.getClassLoader())));
        this.tXXXEventId = ((String) in.readValue((String.class.getClassLoader())));
        this.tXXXGroup = ((String) in.readValue((String.class.getClassLoader())));
        this.tXXXInstanceUuid = ((String) in.readValue((String.class.getClassLoader())));
        this.tXXXItunesSongId = ((String) in.readValue((String.class.getClassLoader())));
        this.tXXXNextSong = ((String) in.readValue((String.class.getClassLoader())));
        this.tXXXSongUuid = ((String) in.readValue((String.class.getClassLoader())));
        this.wCOM = ((String) in.readValue((String.class.getClassLoader())));
        this.wXXXAlbumArt = ((String) in.readValue((String.class.getClassLoader())));
        this.wXXXNextAlbumArt = ((String) in.readValue((String.class.getClassLoader())));
        this.wXXXNextBuyLink = ((String) in.readValue((String.class.getClassLoader())));
        // readValue yields null when null was written, so the Double cast keeps an absent
        // timestamp as null.
        this.lastSeen = ((Double) in.readValue((Double.class.getClassLoader())));
        this.playedOn = ((Double) in.readValue((Double.class.getClassLoader())));
        this.version = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No-argument constructor that Gson can call before it sets fields by reflection.
     */
    public RecentlyPlayed() {
    }

    public String getTALB() {
        return tALB;
    }

    public void setTALB(String tALB) {
        this.tALB = tALB;
    }

    public String getTIT2() {
        return tIT2;
    }

    public void setTIT2(String tIT2) {
        this.tIT2 = tIT2;
    }

    public String getTPE1() {
        return tPE1;
    }

    public void setTPE1(String tPE1) {
        this.tPE1 = tPE1;
    }

    public String getTRSN() {
        return tRSN;
    }

    public void setTRSN(String tRSN) {
        this.tRSN = tRSN;
    }

    public String getTXXXCategory() {
        return tXXXCategory;
    }

    public void setTXXXCategory(String tXXXCategory) {
        this.tXXXCategory = tXXXCategory;
    }

    public String getTXXXEventId() {
        return tXXXEventId;
    }

    public void setTXXXEventId(String tXXXEventId) {
        this.tXXXEventId = tXXXEventId;
    }

    public String getTXXXGroup() {
        return tXXXGroup;
    }

    public void setTXXXGroup(String tXXXGroup) {
        this.tXXXGroup = tXXXGroup;
    }

    public String getTXXXInstanceUuid() {
        return tXXXInstanceUuid;
    }

    public void setTXXXInstanceUuid(String tXXXInstanceUuid) {
        this.tXXXInstanceUuid = tXXXInstanceUuid;
    }

    public String getTXXXItunesSongId() {
        return tXXXItunesSongId;
    }

    public void setTXXXItunesSongId(String tXXXItunesSongId) {
        this.tXXXItunesSongId = tXXXItunesSongId;
    }

    public String getTXXXNextSong() {
        return tXXXNextSong;
    }

    public void setTXXXNextSong(String tXXXNextSong) {
        this.tXXXNextSong = tXXXNextSong;
    }

    public String getTXXXSongUuid() {
        return tXXXSongUuid;
    }

    public void setTXXXSongUuid(String tXXXSongUuid) {
        this.tXXXSongUuid = tXXXSongUuid;
    }

    public String getWCOM() {
        return wCOM;
    }

    public void setWCOM(String wCOM) {
        this.wCOM = wCOM;
    }

    public String getWXXXAlbumArt() {
        return wXXXAlbumArt;
    }

    public void setWXXXAlbumArt(String wXXXAlbumArt) {
        this.wXXXAlbumArt = wXXXAlbumArt;
    }

    public String getWXXXNextAlbumArt() {
        return wXXXNextAlbumArt;
    }

    public void setWXXXNextAlbumArt(String wXXXNextAlbumArt) {
        this.wXXXNextAlbumArt = wXXXNextAlbumArt;
    }

    public String getWXXXNextBuyLink() {
        return wXXXNextBuyLink;
    }

    public void setWXXXNextBuyLink(String wXXXNextBuyLink) {
        this.wXXXNextBuyLink = wXXXNextBuyLink;
    }

    /**
     * May return null when the JSON lacked last_seen, so unboxing to double without a check throws
     * NullPointerException.
     */
    public Double getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(Double lastSeen) {
        this.lastSeen = lastSeen;
    }

    public Double getPlayedOn() {
        return playedOn;
    }

    public void setPlayedOn(Double playedOn) {
        this.playedOn = playedOn;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Each writeValue stores a type tag before the value, which is why readValue can restore null,
     * String or Double without knowing the field's type; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tALB);
        dest.writeValue(tIT2);
        dest.writeValue(tPE1);
        dest.writeValue(tRSN);
        dest.writeValue(tXXXCategory);
        dest.writeValue(tXXXEventId);
        dest.writeValue(tXXXGroup);
        dest.writeValue(tXXXInstanceUuid);
        dest.writeValue(tXXXItunesSongId);
        dest.writeValue(tXXXNextSong);
        dest.writeValue(tXXXSongUuid);
        dest.writeValue(wCOM);
        dest.writeValue(wXXXAlbumArt);
        dest.writeValue(wXXXNextAlbumArt);
        dest.writeValue(wXXXNextBuyLink);
        dest.writeValue(lastSeen);
        dest.writeValue(playedOn);
        dest.writeValue(version);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
