/*
 * Tells a RecyclerView DiffUtil pass whether two list entries are the same entry and whether their
 * shown data changed, for one of seven media model types chosen by the constructor's kind.
 * areItemsTheSame matches entries by a key (an id, a URL or a path), and areContentsTheSame then
 * compares whole objects with equals. One instance serves one list type, so every item passed in
 * must be of the type its kind selects.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import solmenia.app.allcast.model.Album;
import solmenia.app.allcast.model.Artist;
import solmenia.app.allcast.model.GoogleDriveItem;
import solmenia.app.allcast.model.M3UItem;
import solmenia.app.allcast.model.MediaBucket;
import solmenia.app.allcast.model.MediaDevice;
import solmenia.app.allcast.model.Song;

import kotlin.jvm.internal.Intrinsics;

public final class MediaDiffCallback extends DiffUtil.ItemCallback<Object> {

    /**
     * Fixed at construction and read by both methods: 0 MediaBucket, 1 GoogleDriveItem, 2 M3UItem,
     * 3 MediaDevice, 4 Album, 5 Artist, and any other value, such as 6 or -1, Song.
     */
    public final int kind;

    public MediaDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Items are cast without checks, so an item of another type than kind selects throws
        // ClassCastException.
        switch (kind) {
            //region - MediaBucket
            case 0:
                MediaBucket ob0 = (MediaBucket) oldItem;
                MediaBucket nb0 = (MediaBucket) newItem;

                // Intrinsics.areEqual is a null-aware equals, so two null ids count as the same
                // entry.
                return Intrinsics.areEqual(ob0.getId(), nb0.getId());
            //endregion
            //region - GoogleDriveItem
            case 1:
                GoogleDriveItem ob1 = (GoogleDriveItem) oldItem;
                GoogleDriveItem nb1 = (GoogleDriveItem) newItem;

                return Intrinsics.areEqual(ob1.getId(), nb1.getId());
            //endregion
            //region - M3UItem
            case 2:
                M3UItem ob2 = (M3UItem) oldItem;
                M3UItem nb2 = (M3UItem) newItem;

                // Playlist entries are keyed by URL, so two entries sharing a URL are treated as
                // one entry even if other fields differ.
                return Intrinsics.areEqual(ob2.getUrl(), nb2.getUrl());
            //endregion
            //region - MediaDevice
            case 3:
                MediaDevice ob3 = (MediaDevice) oldItem;
                MediaDevice nb3 = (MediaDevice) newItem;

                return Intrinsics.areEqual(ob3.getPath(), nb3.getPath());
            //endregion
            //region - Album
            case 4:
                Album ob4 = (Album) oldItem;
                Album nb4 = (Album) newItem;

                return ob4.getId() == nb4.getId();
            //endregion
            //region - Artist
            case 5:
                Artist ob5 = (Artist) oldItem;
                Artist nb5 = (Artist) newItem;

                return ob5.getId() == nb5.getId();
            //endregion
            //region - Song
            default:
                Song ob6 = (Song) oldItem;
                Song nb6 = (Song) newItem;

                return ob6.getId() == nb6.getId();
            //endregion
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // DiffUtil asks this only for pairs that areItemsTheSame matched; false marks that
        // position as changed rather than removed and reinserted.
        switch (kind) {
            //region - MediaBucket
            case 0:
                MediaBucket ob0 = (MediaBucket) oldItem;
                MediaBucket nb0 = (MediaBucket) newItem;

                return ob0.equals(nb0);
            //endregion
            //region - GoogleDriveItem
            case 1:
                GoogleDriveItem ob1 = (GoogleDriveItem) oldItem;
                GoogleDriveItem nb1 = (GoogleDriveItem) newItem;

                return ob1.equals(nb1);
            //endregion
            //region - M3UItem
            case 2:
                M3UItem ob2 = (M3UItem) oldItem;
                M3UItem nb2 = (M3UItem) newItem;

                return ob2.equals(nb2);
            //endregion
            //region - MediaDevice
            case 3:
                MediaDevice ob3 = (MediaDevice) oldItem;
                MediaDevice nb3 = (MediaDevice) newItem;

                return ob3.equals(nb3);
            //endregion
            //region - Album
            case 4:
                Album ob4 = (Album) oldItem;
                Album nb4 = (Album) newItem;

                return ob4.equals(nb4);
            //endregion
            //region - Artist
            case 5:
                Artist ob5 = (Artist) oldItem;
                Artist nb5 = (Artist) newItem;

                return ob5.equals(nb5);
            //endregion
            //region - Song
            default:
                Song ob6 = (Song) oldItem;
                Song nb6 = (Song) newItem;

                return ob6.equals(nb6);
            //endregion
        }
    }
}
