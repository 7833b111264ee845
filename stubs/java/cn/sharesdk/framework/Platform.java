/* Stand-in for ShareSDK (cn.sharesdk; not served by any registry, and the sharing platforms are not rebuilt):
   only the members this app calls, written from its callers (util/ShareUtils and the share screens)
   and for the app's OnekeyShare. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * One sharing platform. No platform app is installed here, so a share is answered with onCancel;
 * a test can set testComplete to have it answered with onComplete instead. The answer comes on the
 * main thread.
 */
public class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    /** The action passed to the listener for a share. */
    public static final int ACTION_SHARE = 9;

    /** For tests: true makes every share end with onComplete, whose map holds the shared params. */
    public static boolean testComplete;

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (testComplete) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>(params.params));
                } else {
                    listener.onCancel(Platform.this, ACTION_SHARE);
                }
            }
        });
    }

    /**
     * What to share, by field name.
     */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setComment(String comment) {
            params.put("comment", comment);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public void setHashtag(String hashtag) {
            params.put("hashtag", hashtag);
        }

        public void setQuote(String quote) {
            params.put("quote", quote);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }
    }
}
