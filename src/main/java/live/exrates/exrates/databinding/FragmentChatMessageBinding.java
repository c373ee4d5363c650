/*
 * Inflates the fragment_chat_message layout and gives typed, non-null access to its RelativeLayout
 * root and 44 of its child views. Both inflate overloads end in bind, which looks up every child
 * id in a fixed order and either builds an instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find. All fields are final and set once,
 * so an instance holds no mutable state of its own. Callers use inflate when they need a new view
 * tree and bind when they already have a view built from this layout.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import live.exrates.exrates.R;

import ozaydin.serkan.com.image_zoom_view.ImageViewZoom;

/**
 * Instances exist only through bind, because the constructor is private, so holding one proves
 * that every lookup in bind succeeded against the given root view.
 */
public final class FragmentChatMessageBinding implements ViewBinding {
    /**
     * Holds the exact view passed to bind, cast to RelativeLayout; it is kept private and exposed
     * only through getRoot, unlike the child fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field below is non-null by construction. Its declared type must match the
     * view class in the layout, because bind assigns the result of ViewBindings.findChildViewById
     * straight to a typed local. A mismatch fails with ClassCastException inside bind rather than
     * with the missing-view exception.
     */
    @NonNull
    public final ImageViewZoom actualImageView;

    @NonNull
    public final TextView actualSizeTextView;

    @NonNull
    public final ImageButton buttonAttach;

    @NonNull
    public final ImageButton buttonBackToChatList;

    @NonNull
    public final ImageButton buttonBackToMessage;

    @NonNull
    public final ImageButton buttonDownload;

    @NonNull
    public final ImageButton buttonMore;

    @NonNull
    public final ImageButton buttonScrollBottom;

    @NonNull
    public final ImageButton buttonSend;

    @NonNull
    public final ImageButton buttonShare;

    @NonNull
    public final ImageViewZoom compressedImageView;

    @NonNull
    public final TextView compressedSizeTextView;

    @NonNull
    public final LinearLayout compressorShow;

    @NonNull
    public final TextView filePath;

    @NonNull
    public final LinearLayout headerNavCompressor;

    @NonNull
    public final ImageView imageUpload;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutHeaderPhoto;

    @NonNull
    public final LinearLayout layoutImage;

    @NonNull
    public final LinearLayout layoutImageView;

    /**
     * Found by id like the other children and separate from rootView, even though both are
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final LinearLayout layoutMessages;

    @NonNull
    public final LinearLayout layoutName;

    @NonNull
    public final LinearLayout layoutNamePhoto;

    @NonNull
    public final RelativeLayout layoutScrollBottom;

    @NonNull
    public final LinearLayout layoutSearchAssets;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout layoutTitlePhoto;

    @NonNull
    public final RecyclerView messageChats;

    @NonNull
    public final LinearLayout messageChatsLayout;

    @NonNull
    public final ImageButton navBackCompressor;

    @NonNull
    public final TextView navTitleCompressor;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final LinearLayout progressBarLoad;

    @NonNull
    public final ImageButton saveCompressor;

    @NonNull
    public final SeekBar seekBarImage;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ShimmerLayout subtitleShimmer;

    @NonNull
    public final TextView symbolImage;

    @NonNull
    public final LinearLayout textChatBegin;

    @NonNull
    public final EditText textChatMessage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titlePhoto;

    /**
     * All 45 parameters are positional, and many share a type, such as the LinearLayout and
     * ImageButton runs. Swapping two same-typed arguments here or in bind's call would still
     * compile but would wire a field to the wrong view, so the order must match bind's call
     * exactly.
     */
    private FragmentChatMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageViewZoom actualImageView, @NonNull TextView actualSizeTextView,
            @NonNull ImageButton buttonAttach, @NonNull ImageButton buttonBackToChatList,
            @NonNull ImageButton buttonBackToMessage, @NonNull ImageButton buttonDownload,
            @NonNull ImageButton buttonMore, @NonNull ImageButton buttonScrollBottom,
            @NonNull ImageButton buttonSend, @NonNull ImageButton buttonShare,
            @NonNull ImageViewZoom compressedImageView, @NonNull TextView compressedSizeTextView,
            @NonNull LinearLayout compressorShow, @NonNull TextView filePath,
            @NonNull LinearLayout headerNavCompressor, @NonNull ImageView imageUpload,
            @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutHeaderPhoto,
            @NonNull LinearLayout layoutImage, @NonNull LinearLayout layoutImageView,
            @NonNull RelativeLayout layoutMain, @NonNull LinearLayout layoutMessages,
            @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutNamePhoto,
            @NonNull RelativeLayout layoutScrollBottom, @NonNull LinearLayout layoutSearchAssets,
            @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutTitle,
            @NonNull LinearLayout layoutTitlePhoto, @NonNull RecyclerView messageChats,
            @NonNull LinearLayout messageChatsLayout, @NonNull ImageButton navBackCompressor,
            @NonNull TextView navTitleCompressor, @NonNull PhotoView photoView,
            @NonNull LinearLayout progressBarLoad, @NonNull ImageButton saveCompressor,
            @NonNull SeekBar seekBarImage, @NonNull TextView subtitle,
            @NonNull ShimmerLayout subtitleShimmer, @NonNull TextView symbolImage,
            @NonNull LinearLayout textChatBegin, @NonNull EditText textChatMessage,
            @NonNull TextView title, @NonNull TextView titlePhoto) {
        // Stores the root apart from the children so getRoot can return it without another lookup.
        this.rootView = rootView;
        this.actualImageView = actualImageView;
        this.actualSizeTextView = actualSizeTextView;
        this.buttonAttach = buttonAttach;
        this.buttonBackToChatList = buttonBackToChatList;
        this.buttonBackToMessage = buttonBackToMessage;
        this.buttonDownload = buttonDownload;
        this.buttonMore = buttonMore;
        this.buttonScrollBottom = buttonScrollBottom;
        this.buttonSend = buttonSend;
        this.buttonShare = buttonShare;
        this.compressedImageView = compressedImageView;
        this.compressedSizeTextView = compressedSizeTextView;
        this.compressorShow = compressorShow;
        this.filePath = filePath;
        this.headerNavCompressor = headerNavCompressor;
        this.imageUpload = imageUpload;
        this.layoutHeader = layoutHeader;
        this.layoutHeaderPhoto = layoutHeaderPhoto;
        this.layoutImage = layoutImage;
        this.layoutImageView = layoutImageView;
        this.layoutMain = layoutMain;
        this.layoutMessages = layoutMessages;
        this.layoutName = layoutName;
        this.layoutNamePhoto = layoutNamePhoto;
        this.layoutScrollBottom = layoutScrollBottom;
        this.layoutSearchAssets = layoutSearchAssets;
        this.layoutShare = layoutShare;
        this.layoutTitle = layoutTitle;
        this.layoutTitlePhoto = layoutTitlePhoto;
        this.messageChats = messageChats;
        this.messageChatsLayout = messageChatsLayout;
        this.navBackCompressor = navBackCompressor;
        this.navTitleCompressor = navTitleCompressor;
        this.photoView = photoView;
        this.progressBarLoad = progressBarLoad;
        this.saveCompressor = saveCompressor;
        this.seekBarImage = seekBarImage;
        this.subtitle = subtitle;
        this.subtitleShimmer = subtitleShimmer;
        this.symbolImage = symbolImage;
        this.textChatBegin = textChatBegin;
        this.textChatMessage = textChatMessage;
        this.title = title;
        this.titlePhoto = titlePhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout instance that was passed to bind, which for the inflate
        // paths is the freshly inflated layout root.
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has no container to build layout parameters from, so the
     * layout_* attributes on the layout's root element are not applied to the returned root.
     */
    @NonNull
    public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without letting LayoutInflater attach, then attaches by hand when asked. This keeps
     * bind always receiving the layout's own root instead of the parent.
     */
    @NonNull
    public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new layout root. A non-null parent is used here
        // only to build layout parameters for that root.
        View root = inflater.inflate(R.layout.fragment_chat_message, parent, false);
        // The caller must pass a non-null parent when attachToParent is true; with a null parent,
        // the addView call below throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. If a required view is missing, the exception is
        // thrown while root is already a child of parent.
        return bind(root);
    }

    /**
     * Works as a chain of lookups, each of which either stores a typed local or jumps out of the
     * labeled block. If several ids are missing, only the first one in this order is reported. For
     * example, with both button_more and title absent, id is left at R.id.button_more when the
     * chain stops, and title is never looked up. The rootView must also be a RelativeLayout, but
     * that is checked only at the final cast, after all lookups succeed.
     */
    @NonNull
    public static FragmentChatMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // The label missingId and the String variable of the same name declared after the block do
        // not clash, because Java keeps statement labels and local variables in separate
        // namespaces.
        missingId: {
            // Assigning id before the lookup is what lets the failure path report the right
            // resource. Each later step keeps that same order of id first, then lookup, then null
            // check.
            id = R.id.actualImageView;
            ImageViewZoom actualImageView = ViewBindings.findChildViewById(rootView, id);
            if (actualImageView == null) {
                break missingId;
            }
            id = R.id.actualSizeTextView;
            TextView actualSizeTextView = ViewBindings.findChildViewById(rootView, id);
            if (actualSizeTextView == null) {
                break missingId;
            }
            id = R.id.button_attach;
            ImageButton buttonAttach = ViewBindings.findChildViewById(rootView, id);
            if (buttonAttach == null) {
                break missingId;
            }
            id = R.id.button_back_to_chat_list;
            ImageButton buttonBackToChatList = ViewBindings.findChildViewById(rootView, id);
            if (buttonBackToChatList == null) {
                break missingId;
            }
            id = R.id.button_back_to_message;
            ImageButton buttonBackToMessage = ViewBindings.findChildViewById(rootView, id);
            if (buttonBackToMessage == null) {
                break missingId;
            }
            id = R.id.button_download;
            ImageButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownload == null) {
                break missingId;
            }
            id = R.id.button_more;
            ImageButton buttonMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonMore == null) {
                break missingId;
            }
            id = R.id.button_scroll_bottom;
            ImageButton buttonScrollBottom = ViewBindings.findChildViewById(rootView, id);
            if (buttonScrollBottom == null) {
                break missingId;
            }
            id = R.id.button_send;
            ImageButton buttonSend = ViewBindings.findChildViewById(rootView, id);
            if (buttonSend == null) {
                break missingId;
            }
            id = R.id.button_share;
            ImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }
            id = R.id.compressedImageView;
            ImageViewZoom compressedImageView = ViewBindings.findChildViewById(rootView, id);
            if (compressedImageView == null) {
                break missingId;
            }
            id = R.id.compressedSizeTextView;
            TextView compressedSizeTextView = ViewBindings.findChildViewById(rootView, id);
            if (compressedSizeTextView == null) {
                break missingId;
            }
            // The id names in this chain mix snake_case and camelCase. Each lookup uses its R.id
            // constant exactly as written, so the layout must declare that exact id for the lookup
            // to match.
            id = R.id.compressor_show;
            LinearLayout compressorShow = ViewBindings.findChildViewById(rootView, id);
            if (compressorShow == null) {
                break missingId;
            }
            id = R.id.file_path;
            TextView filePath = ViewBindings.findChildViewById(rootView, id);
            if (filePath == null) {
                break missingId;
            }
            id = R.id.header_nav_compressor;
            LinearLayout headerNavCompressor = ViewBindings.findChildViewById(rootView, id);
            if (headerNavCompressor == null) {
                break missingId;
            }
            id = R.id.imageUpload;
            ImageView imageUpload = ViewBindings.findChildViewById(rootView, id);
            if (imageUpload == null) {
                break missingId;
            }
            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            id = R.id.layout_header_photo;
            LinearLayout layoutHeaderPhoto = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderPhoto == null) {
                break missingId;
            }
            id = R.id.layout_image;
            LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }
            id = R.id.layout_image_view;
            LinearLayout layoutImageView = ViewBindings.findChildViewById(rootView, id);
            if (layoutImageView == null) {
                break missingId;
            }
            id = R.id.layout_main;
            RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }
            id = R.id.layout_messages;
            LinearLayout layoutMessages = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessages == null) {
                break missingId;
            }
            id = R.id.layout_name;
            LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }
            id = R.id.layout_name_photo;
            LinearLayout layoutNamePhoto = ViewBindings.findChildViewById(rootView, id);
            if (layoutNamePhoto == null) {
                break missingId;
            }
            id = R.id.layout_scroll_bottom;
            RelativeLayout layoutScrollBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutScrollBottom == null) {
                break missingId;
            }
            id = R.id.layout_search_assets;
            LinearLayout layoutSearchAssets = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchAssets == null) {
                break missingId;
            }
            id = R.id.layout_share;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }
            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.layout_title_photo;
            LinearLayout layoutTitlePhoto = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitlePhoto == null) {
                break missingId;
            }
            // The RecyclerView is only located here. No adapter or layout manager is attached in
            // this class, so those must be set on messageChats by its user.
            id = R.id.message_chats;
            RecyclerView messageChats = ViewBindings.findChildViewById(rootView, id);
            if (messageChats == null) {
                break missingId;
            }
            id = R.id.message_chats_layout;
            LinearLayout messageChatsLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageChatsLayout == null) {
                break missingId;
            }
            id = R.id.nav_back_compressor;
            ImageButton navBackCompressor = ViewBindings.findChildViewById(rootView, id);
            if (navBackCompressor == null) {
                break missingId;
            }
            id = R.id.nav_title_compressor;
            TextView navTitleCompressor = ViewBindings.findChildViewById(rootView, id);
            if (navTitleCompressor == null) {
                break missingId;
            }
            id = R.id.photo_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }
            id = R.id.progress_bar_load;
            LinearLayout progressBarLoad = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoad == null) {
                break missingId;
            }
            id = R.id.save_compressor;
            ImageButton saveCompressor = ViewBindings.findChildViewById(rootView, id);
            if (saveCompressor == null) {
                break missingId;
            }
            id = R.id.seekBarImage;
            SeekBar seekBarImage = ViewBindings.findChildViewById(rootView, id);
            if (seekBarImage == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.subtitle_shimmer;
            ShimmerLayout subtitleShimmer = ViewBindings.findChildViewById(rootView, id);
            if (subtitleShimmer == null) {
                break missingId;
            }
            id = R.id.symbol_image;
            TextView symbolImage = ViewBindings.findChildViewById(rootView, id);
            if (symbolImage == null) {
                break missingId;
            }
            id = R.id.text_chat_begin;
            LinearLayout textChatBegin = ViewBindings.findChildViewById(rootView, id);
            if (textChatBegin == null) {
                break missingId;
            }
            id = R.id.textChatMessage;
            EditText textChatMessage = ViewBindings.findChildViewById(rootView, id);
            if (textChatMessage == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // This is the last lookup, so passing its null check means all 44 child views were
            // found.
            id = R.id.title_photo;
            TextView titlePhoto = ViewBindings.findChildViewById(rootView, id);
            if (titlePhoto == null) {
                break missingId;
            }

            // The cast to RelativeLayout is the only type check on rootView itself. Passing any
            // other root type gets through every lookup and then fails here with
            // ClassCastException. The arguments follow the constructor's parameter order one for
            // one.
            return new FragmentChatMessageBinding((RelativeLayout) rootView, actualImageView,
                    actualSizeTextView, buttonAttach, buttonBackToChatList, buttonBackToMessage,
                    buttonDownload, buttonMore, buttonScrollBottom, buttonSend, buttonShare,
                    compressedImageView, compressedSizeTextView, compressorShow, filePath,
                    headerNavCompressor, imageUpload, layoutHeader, layoutHeaderPhoto, layoutImage,
                    layoutImageView, layoutMain, layoutMessages, layoutName, layoutNamePhoto,
                    layoutScrollBottom, layoutSearchAssets, layoutShare, layoutTitle,
                    layoutTitlePhoto, messageChats, messageChatsLayout, navBackCompressor,
                    navTitleCompressor, photoView, progressBarLoad, saveCompressor, seekBarImage,
                    subtitle, subtitleShimmer, symbolImage, textChatBegin, textChatMessage, title,
                    titlePhoto);
        }
        // This line is reached only through a break. id always holds an R.id value, so the
        // name resolves to the form package:id/entry, for example "...:id/button_send" when the
        // send button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException rather than a resource exception. A caller
        // that wants to recover from a layout that lacks a required view has to catch that type,
        // and the message ends with the resolved resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
