/*
 * Immutable title, artist and optional image link, written to and read from a Parcel in a fixed
 * order.
 */
package com.quavaren.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A song named by a stream's metadata. It travels in the NEW_SONG broadcast, so it is Parcelable.
 */
public class Song implements Parcelable {
    private final String title;
    private final String artistName;
    /**
     * Null when the stream gave no URL.
     */
    private final String imageLink;

    public Song(String title, String artistName, String imageLink) {
        this.title = title;
        this.artistName = artistName;
        this.imageLink = imageLink;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other swaps the fields.
     */
    protected Song(Parcel in) {
        title = in.readString();
        artistName = in.readString();
        imageLink = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getImageLink() {
        return imageLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(artistName);
        dest.writeString(imageLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling, for example when a receiver reads
     * EXTRA_SONG from the NEW_SONG broadcast.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };
}
