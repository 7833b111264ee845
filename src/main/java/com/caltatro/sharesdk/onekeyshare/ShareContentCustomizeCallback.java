/*
 * Called after OnekeyShare fills the params, so edits made here override its setters for that
 * platform.
 */
package com.caltatro.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 描述：按平台修改分享内容，在分享前调用
 */
public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
