/*
 * Maps one recently played JSON object onto plain fields for Gson. It uses the same keys as
 * RecentlyPlayed but has no parcel support and no last_seen or played_on timestamps. Gson sets the
 * fields by reflection through each @SerializedName key, and the accessors only read or replace
 * single fields, so the class holds no logic of its own. It is the element type of JSONResponse's
 * recentlyPlayed array.
 */
package com.quavaren.praiselive.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No explicit constructor, so Gson uses the implicit no-argument one.
 */
public class RecentlyPlayedModel {
    /**
     * The field order differs from RecentlyPlayed, which does not matter because Gson matches by
     * key name, not by position.
     */
    @SerializedName("TRSN")
    @Expose
    private String tRSN;
    @SerializedName("TXXX_event_id")
    @Expose
    private String tXXXEventId;
    @SerializedName("TXXX_category")
    @Expose
    private String tXXXCategory;
    @SerializedName("TIT2")
    @Expose
    private String tIT2;
    @SerializedName("TPE1")
    @Expose
    private String tPE1;
    @SerializedName("TALB")
    @Expose
    private String tALB;
    @SerializedName("WCOM")
    @Expose
    private String wCOM;
    @SerializedName("TXXX_itunes_song_id")
    @Expose
    private String tXXXItunesSongId;
    @SerializedName("WXXX_album_art")
    @Expose
    private String wXXXAlbumArt;
    @SerializedName("TXXX_next_song")
    @Expose
    private String tXXXNextSong;
    @SerializedName("WXXX_next_buy_link")
    @Expose
    private String wXXXNextBuyLink;
    @SerializedName("WXXX_next_album_art")
    @Expose
    private String wXXXNextAlbumArt;
    @SerializedName("TXXX_group")
    @Expose
    private String tXXXGroup;
    @SerializedName("TXXX_song_uuid")
    @Expose
    private String tXXXSongUuid;
    @SerializedName("TXXX_instance_uuid")
    @Expose
    private String tXXXInstanceUuid;
    /**
     * Typed Integer, while RecentlyPlayed holds version as a String. Gson must find a whole number
     * here, so a value such as 2.5 makes parsing throw JsonSyntaxException, while a missing key
     * leaves null.
     */
    @SerializedName("version")
    @Expose
    private Integer version;

    public String getTRSN() {
        return tRSN;
    }

    public void setTRSN(String tRSN) {
        this.tRSN = tRSN;
    }

    public String getTXXXEventId() {
        return tXXXEventId;
    }

    public void setTXXXEventId(String tXXXEventId) {
        this.tXXXEventId = tXXXEventId;
    }

    public String getTXXXCategory() {
        return tXXXCategory;
    }

    public void setTXXXCategory(String tXXXCategory) {
        this.tXXXCategory = tXXXCategory;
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

    public String getTALB() {
        return tALB;
    }

    public void setTALB(String tALB) {
        this.tALB = tALB;
    }

    public String getWCOM() {
        return wCOM;
    }

    public void setWCOM(String wCOM) {
        this.wCOM = wCOM;
    }

    public String getTXXXItunesSongId() {
        return tXXXItunesSongId;
    }

    public void setTXXXItunesSongId(String tXXXItunesSongId) {
        this.tXXXItunesSongId = tXXXItunesSongId;
    }

    public String getWXXXAlbumArt() {
        return wXXXAlbumArt;
    }

    public void setWXXXAlbumArt(String wXXXAlbumArt) {
        this.wXXXAlbumArt = wXXXAlbumArt;
    }

    public String getTXXXNextSong() {
        return tXXXNextSong;
    }

    public void setTXXXNextSong(String tXXXNextSong) {
        this.tXXXNextSong = tXXXNextSong;
    }

    public String getWXXXNextBuyLink() {
        return wXXXNextBuyLink;
    }

    public void setWXXXNextBuyLink(String wXXXNextBuyLink) {
        this.wXXXNextBuyLink = wXXXNextBuyLink;
    }

    public String getWXXXNextAlbumArt() {
        return wXXXNextAlbumArt;
    }

    public void setWXXXNextAlbumArt(String wXXXNextAlbumArt) {
        this.wXXXNextAlbumArt = wXXXNextAlbumArt;
    }

    public String getTXXXGroup() {
        return tXXXGroup;
    }

    public void setTXXXGroup(String tXXXGroup) {
        this.tXXXGroup = tXXXGroup;
    }

    public String getTXXXSongUuid() {
        return tXXXSongUuid;
    }

    public void setTXXXSongUuid(String tXXXSongUuid) {
        this.tXXXSongUuid = tXXXSongUuid;
    }

    public String getTXXXInstanceUuid() {
        return tXXXInstanceUuid;
    }

    public void setTXXXInstanceUuid(String tXXXInstanceUuid) {
        this.tXXXInstanceUuid = tXXXInstanceUuid;
    }

    /**
     * Returns null when the JSON lacked the key, so unboxing to int without a check throws
     * NullPointerException.
     */
    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

}
