/*
 * Shows download rows in three layouts picked from each item's status code: error rows, finished
 * rows, and queue rows for everything else. J maps a position in d_4.f to 0, 1 or 2. R inflates
 * the layout and holder that match that number, and P fills the holder from the item at that
 * position. The one listener given to the constructor is cast in P to QueueItemListener,
 * FinishedItemListener or ItemActionListener, depending on the row, so it must implement every
 * interface that the shown rows need. The nested key provider and details lookup convert between
 * items and positions for selection.
 */
package downloader.ui.callbacks;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;
import androidx.recyclerview.widget.v_2;

import app.menu.MenuClickListener;
import cards.CardClickListener;
import graphics.AnimatedIcon;
import layout.ViewInflation;
import listeners.ItemPopupMenuListener;
import listeners.PauseClickListener;
import selection.DetailsLookup;
import selection.ItemSelection;
import selection.KeyProvider;
import status.StatusCode;
import ui.SelectableAdapter;
import utils.TimeFormatter;
import utils.Utils;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadPiece;
import com.fentevik.sbrowserlite.downloader.ui.main.DownloadItem;

public class DownloadListAdapter extends v_2 implements SelectableAdapter<DownloadItem> {

    /**
     * Set once in the constructor and shared by every row's click handlers; P casts it to the
     * interface of each row kind.
     */
    public ItemClickListener listener;
    /**
     * Assigned from outside the adapter; while it is null, P leaves each holder's selected flag as
     * it was.
     */
    public ItemSelection<DownloadItem> selection;

    /**
     * Method a matches two items with isSameItem and b with equals; the constructor hands this
     * callback to v_2.
     */
    public static final o_2.e_2<DownloadItem> diffCallback = new o_2.e_2<DownloadItem>() {
        @Override
        public boolean a(DownloadItem o, DownloadItem n) {
            return o.isSameItem(n);
        }

        @Override
        public boolean b(DownloadItem o, DownloadItem n) {
            return o.equals(n);
        }
    };

    @Override
    public int positionOf(DownloadItem item) {
        // Uses indexOf, so the result depends on DownloadItem.equals and is -1 when the item is
        // not in d_4.f.
        return d_4.f.indexOf(item);
    }

    /**
     * Selection keys are the DownloadItem objects themselves. Both directions go through the
     * adapter, so a key no longer in the list maps to -1 and an out-of-range position maps to
     * null.
     */
    public static final class DownloadItemKeyProvider extends KeyProvider<DownloadItem> {

        public SelectableAdapter<DownloadItem> adapter;

        public DownloadItemKeyProvider(SelectableAdapter<DownloadItem> adapter) {
            super(0);
            this.adapter = adapter;
        }

        @Override
        public DownloadItem getKey(int position) {
            return adapter.getItem(position);
        }

        @Override
        public int getPosition(DownloadItem key) {
            return adapter.positionOf(key);
        }
    }

    static public class DownloadItemDetailsLookup extends DetailsLookup<DownloadItem> {

        public final RecyclerView recyclerView;

        public DownloadItemDetailsLookup(RecyclerView rv) {
            recyclerView = rv;
        }

        @Override
        public DetailsLookup.Details<DownloadItem> getItemDetails(MotionEvent e) {
            View view = recyclerView.C(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.z_2 viewHolder = recyclerView.L(view);
                if (viewHolder instanceof BaseViewHolder) {
                    BaseViewHolder holder = (BaseViewHolder) viewHolder;
                    return new DownloadItemDetails(holder.item, holder.q());
                }
            }
            return null;
        }
    }

    /**
     * Plain pair returned by the lookup; the item also serves as the selection key.
     */
    public static final class DownloadItemDetails extends DetailsLookup.Details<DownloadItem> {

        public DownloadItem item;
        public int position;

        public DownloadItemDetails(DownloadItem item, int position) {
            this.item = item;
            this.position = position;
        }


        @Override
        public int getPosition() {
            return position;
        }

        @Override
        public DownloadItem getSelectionKey() {
            return item;
        }
    }

    public DownloadListAdapter(ItemClickListener itemClickListener) {
        super(diffCallback);
        listener = itemClickListener;
    }

    

    /**
     * The error test runs before the finished test, so a code that passes both checks gets 2. R
     * must use the same numbers: 1 is finished, 2 is error and anything else is a queue row.
     */
    @Override
    public int J(int position) {
        DownloadItem item = (DownloadItem) d_4.f.get(position);
        if (StatusCode.isError(item.info.statusCode)) {
            return 2;
        } else if (StatusCode.isFinished(item.info.statusCode)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.z_2 R(ViewGroup parent, int viewType) {
        View view;
        // Any type other than 1 or 2 falls through to the queue layout.
        switch (viewType) {
            case 1:
                view = ViewInflation.inflate(parent, R.layout.item_download_list_finish, parent, false);
                return new FinishedViewHolder(view);
            case 2:
                view = ViewInflation.inflate(parent, R.layout.item_download_list_error, parent, false);
                return new ErrorViewHolder(view);
            default:
                view = ViewInflation.inflate(parent, R.layout.item_download_list_queue, parent, false);
                return new QueueViewHolder(view);
        }
    }

    /**
     * Unlike J and P, this checks bounds, so the key provider gets null for positions such as -1
     * or the list size.
     */
    @Override
    public DownloadItem getItem(int position) {
        if (position >= 0 && position < d_4.f.size()) {
            return (DownloadItem) d_4.f.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void P(RecyclerView.z_2 viewHolder, int position) {
        // Every holder that R creates extends BaseViewHolder, so this cast holds for rows built by
        // this adapter.
        BaseViewHolder holder = (BaseViewHolder) viewHolder;

        DownloadItem item = (DownloadItem) d_4.f.get(position);

        // This must come before bind, because bind reads selected to choose the card colour.
        if (selection != null) {
            holder.selected = selection.isSelected(item);
        }

        if (holder instanceof QueueViewHolder) {
            QueueViewHolder queueHolder = (QueueViewHolder) holder;

            queueHolder.bind(item, (QueueItemListener) listener);

            // The icon animates only when it changes. prevIcon is null on a fresh holder, so the
            // first bind plays it. Rebinding a row whose paused state has not flipped sets the
            // same object again and does not restart the animation.
            boolean isPaused = StatusCode.isPaused(item.info.statusCode);
            AnimatedIcon prevIcon = queueHolder.currentIcon;
            queueHolder.currentIcon = isPaused ? queueHolder.pauseToPlayIcon : queueHolder.playToPauseIcon;
            queueHolder.pauseButton.setImageDrawable(queueHolder.currentIcon);
            if (queueHolder.currentIcon != prevIcon) {
                queueHolder.currentIcon.start();
            }

            // New click listeners are made on each bind so that they capture this item and not one
            // left over from a recycled row.
            queueHolder.pauseButton.setOnClickListener(new PauseClickListener((QueueItemListener) listener, item));
            queueHolder.cancelButton.setOnClickListener(new MenuClickListener((QueueItemListener) listener, item));

            Context context = queueHolder.q.getContext();
            String status;
            long downloaded = 0;
            long speed = 0;

            // Sums the downloaded bytes and the speed over all pieces; with no pieces, both stay
            // 0.
            if (item.pieces.size() > 0) {
                for (DownloadPiece p : item.pieces) {
                    downloaded += item.info.getDownloadedBytes(p);
                    speed += p.speed;
                }
            }
            // Computed for every status but shown only in the running branch.
            long timeLeft = Utils.estimateTimeLeft(item.info.totalBytes, downloaded, speed);

            // A non-running status gets its label from the switch below; codes the switch does not
            // list get an empty label.
            if (item.info.statusCode != StatusCode.STATUS_RUNNING) {
                switch (item.info.statusCode) {
                    case StatusCode.STATUS_PENDING:
                        status = context.getString(R.string.pending);
                        break;
                    case StatusCode.STATUS_FETCH_METADATA:
                        status = context.getString(R.string.downloading_metadata);
                        break;
                    case StatusCode.STATUS_WAITING_TO_RETRY:
                        status = context.getString(R.string.waiting_for_retry);
                        break;
                    case StatusCode.STATUS_WAITING_FOR_NETWORK:
                        status = context.getString(R.string.waiting_for_network);
                        break;
                    case StatusCode.STATUS_PAUSED:
                        status = context.getString(R.string.pause);
                        break;
                    case StatusCode.STATUS_STOPPED:
                        status = context.getString(R.string.stopped);
                        break;
                    default:
                        status = "";
                }

                // Only the metadata case shows an indeterminate bar. All other statuses but
                // running hide the bar. None of them shows a speed or time left, so a row that
                // was running before does not keep them.
                if (item.info.statusCode == StatusCode.STATUS_FETCH_METADATA) {
                    queueHolder.progressBar.setVisibility(View.VISIBLE);
                    queueHolder.progressBar.setIndeterminate(true);
                } else {
                    queueHolder.progressBar.setVisibility(View.GONE);
                }
                queueHolder.eta.setVisibility(View.INVISIBLE);
                queueHolder.downTime.setText("");
                // A totalBytes of -1 shows the not_available string in place of a size.
                queueHolder.status.setText(context.getString(
                        R.string.download_queued_template,
                        Formatter.formatFileSize(context, downloaded),
                        (item.info.totalBytes == -1L) ? context.getString(R.string.not_available) : Formatter.formatFileSize(context, item.info.totalBytes),
                        status));
                // The icon comes from the first listed extension found anywhere in the name, in
                // this order: "clip.mp4.zip" gets the mp4 icon, and ".doc" also matches
                // "report.docx".
                if (item.info.fileName.contains(".mp4")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_mp4);
                } else if (item.info.fileName.contains(".mp3")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_mp3);
                } else if (item.info.fileName.contains(".mkv")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_mkv);
                } else if (item.info.fileName.contains(".avi")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_avi);
                } else if (item.info.fileName.contains(".pdf")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_pdf__1_);
                } else if (item.info.fileName.contains(".doc")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_docs);
                } else if (item.info.fileName.contains(".ppt")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_ppt);
                } else if (item.info.fileName.contains(".png")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_image__1_);
                } else if (item.info.fileName.contains(".jpeg")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_image__1_);
                } else if (item.info.fileName.contains(".jpg")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_image__1_);
                } else if (item.info.fileName.contains(".svg")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_image__1_);
                } else if (item.info.fileName.contains(".zip")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_zip_);
                } else if (item.info.fileName.contains(".rar")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_rar);
                } else if (item.info.fileName.contains(".apk")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_apk);
                } else {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_documentother);
                }
            } else {
                // The bar is determinate only when the total is known: 250 bytes downloaded of
                // 1000 gives (250 * 100) / 1000 = 25. The product is taken in long before the
                // cast, and a total of 0 or -1 skips the division and shows an indeterminate bar.
                queueHolder.progressBar.setVisibility(View.VISIBLE);
                if (item.info.totalBytes > 0) {
                    int progress = (int) ((downloaded * 100) / item.info.totalBytes);
                    queueHolder.progressBar.setIndeterminate(false);
                    queueHolder.progressBar.setProgress(progress);
                } else {
                    queueHolder.progressBar.setIndeterminate(true);
                }
                queueHolder.status.setText(Formatter.formatFileSize(context, downloaded)
                        + "/" + Formatter.formatFileSize(context, item.info.totalBytes));
                // An estimate of -1 shows as ∞ instead of being formatted as a duration.
                queueHolder.downTime.setText(timeLeft == -1 ? "∞" : TimeFormatter.formatDuration(context, timeLeft));
                queueHolder.eta.setVisibility(View.VISIBLE);
                queueHolder.eta.setText(Formatter.formatFileSize(context, speed) + "/s");
                // Uses the same extension order as the non-running branch, so a file keeps its
                // icon when it starts or stops running.
                if (item.info.fileName.contains(".mp4")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_mp4);
                } else if (item.info.fileName.contains(".mp3")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_mp3);
                } else if (item.info.fileName.contains(".mkv")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_mkv);
                } else if (item.info.fileName.contains(".avi")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_avi);
                } else if (item.info.fileName.contains(".pdf")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_pdf__1_);
                } else if (item.info.fileName.contains(".doc")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_docs);
                } else if (item.info.fileName.contains(".ppt")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_ppt);
                } else if (item.info.fileName.contains(".png")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_image__1_);
                } else if (item.info.fileName.contains(".jpeg")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_image__1_);
                } else if (item.info.fileName.contains(".jpg")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_image__1_);
                } else if (item.info.fileName.contains(".svg")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_image__1_);
                } else if (item.info.fileName.contains(".zip")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_zip_);
                } else if (item.info.fileName.contains(".rar")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_rar);
                } else if (item.info.fileName.contains(".apk")) {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_apk);
                } else {
                    queueHolder.typeIcon.setImageResource(R.drawable.ic_documentother);
                }
                // Debug logging of the four values just shown in the row.
                Log.d("downloadedsize", Formatter.formatFileSize(context, downloaded));
                Log.d("totaldownloaded", Formatter.formatFileSize(context, item.info.totalBytes));
                Log.d("timeleft", timeLeft == -1 ? "∞" : TimeFormatter.formatDuration(context, timeLeft));
                Log.d("speed", Formatter.formatFileSize(context, speed));
            }

        } else if (holder instanceof FinishedViewHolder) {
            // Finished rows have a menu button and a type icon, but no progress, speed or time
            // fields.
            FinishedViewHolder finishedHolder = (FinishedViewHolder) holder;

            finishedHolder.bind(item, (FinishedItemListener) listener);

            Context context = finishedHolder.q.getContext();
            finishedHolder.menuButton.setOnClickListener(new MenuClickListener((FinishedItemListener) listener, item));

            if (item.info.fileName.contains(".mp4")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_mp4);
            } else if (item.info.fileName.contains(".mp3")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_mp3);
            } else if (item.info.fileName.contains(".mkv")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_mkv);
            } else if (item.info.fileName.contains(".avi")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_avi);
            } else if (item.info.fileName.contains(".pdf")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_pdf__1_);
            } else if (item.info.fileName.contains(".doc")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_docs);
            } else if (item.info.fileName.contains(".ppt")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_ppt);
            } else if (item.info.fileName.contains(".png")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_image__1_);
            } else if (item.info.fileName.contains(".jpeg")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_image__1_);
            } else if (item.info.fileName.contains(".jpg")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_image__1_);
            } else if (item.info.fileName.contains(".svg")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_image__1_);
            } else if (item.info.fileName.contains(".zip")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_zip_);
            } else if (item.info.fileName.contains(".rar")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_rar);
            } else if (item.info.fileName.contains(".apk")) {
                finishedHolder.icons.setImageResource(R.drawable.ic_apk);
            } else {
                finishedHolder.icons.setImageResource(R.drawable.ic_documentother);
            }

            // The name in the status line comes from dirPath through Utils.getFileName, not from
            // info.fileName; a null result shows as an empty string.
            final String fileName = Utils.getFileName(item.info.dirPath);

            finishedHolder.status.setText(context.getString(
                    R.string.download_finished_template,
                    fileName != null ? fileName : "",
                    (item.info.totalBytes == -1L) ? context.getString(R.string.not_available) : Formatter.formatFileSize(context, item.info.totalBytes)
            ));
        } else if (holder instanceof ErrorViewHolder) {
            ErrorViewHolder errorHolder = (ErrorViewHolder) holder;

            errorHolder.bind(item, (ItemActionListener) listener);

            Context context = errorHolder.q.getContext();
            // Error rows open their menu through ItemPopupMenuListener, while finished rows use
            // MenuClickListener.
            errorHolder.menuButton.setOnClickListener(new ItemPopupMenuListener((ItemActionListener) listener, item));

            if (item.info.fileName.contains(".mp4")) {
                errorHolder.icons.setImageResource(R.drawable.ic_mp4);
            } else if (item.info.fileName.contains(".mp3")) {
                errorHolder.icons.setImageResource(R.drawable.ic_mp3);
            } else if (item.info.fileName.contains(".mkv")) {
                errorHolder.icons.setImageResource(R.drawable.ic_mkv);
            } else if (item.info.fileName.contains(".avi")) {
                errorHolder.icons.setImageResource(R.drawable.ic_avi);
            } else if (item.info.fileName.contains(".pdf")) {
                errorHolder.icons.setImageResource(R.drawable.ic_pdf__1_);
            } else if (item.info.fileName.contains(".doc")) {
                errorHolder.icons.setImageResource(R.drawable.ic_docs);
            } else if (item.info.fileName.contains(".ppt")) {
                errorHolder.icons.setImageResource(R.drawable.ic_ppt);
            } else if (item.info.fileName.contains(".png")) {
                errorHolder.icons.setImageResource(R.drawable.ic_image__1_);
            } else if (item.info.fileName.contains(".jpeg")) {
                errorHolder.icons.setImageResource(R.drawable.ic_image__1_);
            } else if (item.info.fileName.contains(".jpg")) {
                errorHolder.icons.setImageResource(R.drawable.ic_image__1_);
            } else if (item.info.fileName.contains(".svg")) {
                errorHolder.icons.setImageResource(R.drawable.ic_image__1_);
            } else if (item.info.fileName.contains(".zip")) {
                errorHolder.icons.setImageResource(R.drawable.ic_zip_);
            } else if (item.info.fileName.contains(".rar")) {
                errorHolder.icons.setImageResource(R.drawable.ic_rar);
            } else if (item.info.fileName.contains(".apk")) {
                errorHolder.icons.setImageResource(R.drawable.ic_apk);
            } else {
                errorHolder.icons.setImageResource(R.drawable.ic_documentother);
            }
            final String fileName = Utils.getFileName(item.info.dirPath);
            // Uses the same template and the same -1 size rule as finished rows.
            errorHolder.status.setText(context.getString(
                    R.string.download_finished_template,
                    (fileName != null ? fileName : ""),
                    (item.info.totalBytes == -1L)
                            ? context.getString(R.string.not_available)
                            : Formatter.formatFileSize(context, item.info.totalBytes)
            ));

            // The message line shows only when the status is an error and a message exists.
            // Otherwise it is hidden, so a recycled row does not keep an old message.
            if (StatusCode.isError(item.info.statusCode) && item.info.statusMsg != null) {
                errorHolder.errorText.setVisibility(View.VISIBLE);
                errorHolder.errorText.setText(context.getString(R.string.error_template, item.info.statusMsg));
            } else {
               errorHolder.errorText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Holds the views that all three row kinds share. findViewById returns null for an id that a
     * layout lacks, so a row kind without one of these ids leaves that field null.
     */
    public static class BaseViewHolder extends RecyclerView.z_2 {
        /** Read before a row's menu choice is handled; it carries no value. */
        public static final int INIT_MARKER = 0;
        /**
         * Set by bind and read by the details lookup to report which item a touch landed on.
         */
        public DownloadItem item;
        /**
         * Written by P just before bind; true gives the card the selectableColor background, false
         * the foreground colour.
         */
        public boolean selected;
        public CardView card;
        public TextView fileName;
        public TextView status;
        public TextView eta;
        public TextView downTime;

        public BaseViewHolder(View view) {
            super(view);
            fileName = view.findViewById(R.id.filename);
            status = view.findViewById(R.id.status);
            eta = view.findViewById(R.id.etastat);
            downTime = view.findViewById(R.id.downtime);

        }

        public void bind(DownloadItem item, ItemClickListener listener) {
            Context context = q.getContext();

            this.item = item;
            // Casts the holder's q to CardView, so the root of every row layout must be a
            // CardView.
            card = (CardView) q;
            if (selected) {
                card.setCardBackgroundColor(Utils.getAttributeColor(context, R.attr.selectableColor));
            } else {
                card.setCardBackgroundColor(Utils.getAttributeColor(context, R.attr.foreground));
            }
            // A new CardClickListener for each bind, holding this holder, the listener and the
            // current item.
            card.setOnClickListener(new CardClickListener(this, listener, item));

            fileName.setText(item.info.fileName);
        }
    }

    /**
     * Each queue holder creates both animated icons once, in its constructor. currentIcon records
     * which of the two the pause button shows, so P can tell whether the state flipped.
     */
    public static class QueueViewHolder extends BaseViewHolder {

        public static final int queueViewType = 0;

        public AnimatedIcon playToPauseIcon;
        public AnimatedIcon pauseToPlayIcon;
        /**
         * Null until the first bind, which makes the first bind always start the animation.
         */
        public AnimatedIcon currentIcon;
        public ImageButton pauseButton;
        public ProgressBar progressBar;
        public ImageButton cancelButton;
        public ImageView typeIcon;

        public QueueViewHolder(View view) {
            super(view);
            Context context = view.getContext();

            playToPauseIcon = AnimatedIcon.create(context, R.drawable.play_to_pause);
            pauseToPlayIcon = AnimatedIcon.create(context, R.drawable.pause_to_play);

            pauseButton = view.findViewById(R.id.pause);
            progressBar = view.findViewById(R.id.progress);
            cancelButton = view.findViewById(R.id.cancel);
            typeIcon = view.findViewById(R.id.d2imgs);
       

        }
    }

    public static class FinishedViewHolder extends BaseViewHolder {

        public static final int finishedViewType = 0;

        public ImageButton menuButton;
        public ImageView icons;

        /**
         * Finished rows look up only their menu button and type icon beyond the shared views.
         */
        public FinishedViewHolder(View view) {
            super(view);
            icons =  view.findViewById(R.id.icons);
            menuButton = view.findViewById(R.id.menu);
        }
    }

    public static class ErrorViewHolder extends BaseViewHolder {

        public static final int errorViewType = 0;

        public ImageButton menuButton;
        public ImageView icons;
        public TextView errorText;

        /**
         * Error rows also look up a text view for the status message, which P shows or hides.
         */
        public ErrorViewHolder(View view) {
            super(view);
            menuButton = view.findViewById(R.id.menu);
            icons = view.findViewById(R.id.icons);
            errorText = view.findViewById(R.id.error);
        }
    }

    /**
     * Callback for a tapped row. Every other listener interface here extends it, which is why the
     * adapter can keep any of them in one field.
     */
    public interface ItemClickListener {
        void onItemClick(DownloadItem item);
    }

    /**
     * Error rows cast the adapter's listener to this type for their popup menu.
     */
    public interface ItemActionListener extends ItemClickListener {
        void onItemAction(final int id, final DownloadItem item);
    }

    /**
     * Queue rows cast the adapter's listener to this type for the pause and cancel buttons.
     */
    public interface QueueItemListener extends ItemClickListener {
        void onPauseResume(final DownloadItem item);

        void onCancel(final DownloadItem item);
    }

    /**
     * Finished rows cast the adapter's listener to this type; it declares the same onItemAction as
     * ItemActionListener.
     */
    public interface FinishedItemListener extends ItemActionListener {
        void onItemAction(final int id, final DownloadItem item);
    }
}
