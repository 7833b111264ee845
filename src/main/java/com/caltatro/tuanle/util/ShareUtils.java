/*
 * Configures a ShareSDK OnekeyShare from a ShareVO holding title, content, image and url, and then
 * shows it. Some methods set fixed fields directly on the OnekeyShare. Others register a
 * ShareContentCustomizeCallback that fills the share parameters only once a platform is chosen,
 * matching on the platform's name string. Each method attaches the caller's PlatformActionListener
 * to receive the share result, and every configuration step must come before show, which starts
 * the sharing UI.
 */
package com.caltatro.tuanle.util;

import android.content.Context;
import android.view.View;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.caltatro.sharesdk.onekeyshare.OnekeyShare;
import com.caltatro.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import com.caltatro.tuanle.R;
import com.mob.MobSDK;

/**
 * 描述：分享工具
 */
public class ShareUtils {

	/**
	 * Shares title, content, image path and url as fixed fields, the same for every platform.
	 * Authorization does not use the platform's client app, because SSO is disabled.
	 */
	public static void onekeySharePlatformOld(Context context,ShareVO shareVo, Platform platformType,PlatformActionListener platformActionListener) {
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setCallback(platformActionListener);
		// A single space is always appended to the title, so an empty title becomes " " and a null
		// title becomes the text "null ".
		oks.setTitle(shareVo.getShareTitle() + " ");
		oks.setTitleUrl(shareVo.getShareUrl()); // title标题，微信、QQ和QQ空间等平台使用

		oks.setText(shareVo.getShareContent()); // 分享文本
		oks.setImagePath(shareVo.getShareImg());

		oks.setUrl(shareVo.getShareUrl()); // url仅在微信（包括好友和朋友圈）中使用

		oks.setComment(""); // 我对此分享的评论，仅在QQ空间使用
		oks.setSite(context.getResources().getString(R.string.app_name)); // QQ空间使用

		oks.setSiteUrl(shareVo.getShareUrl());// siteUrl是分享此内容的网站地址，仅在QQ空间使用

		// Fixing the platform sends the share straight to that platform rather than offering a
		// choice.
		oks.setPlatform(platformType.getName());
		oks.show(context); // 启动分享GUI
	}

	/**
	 * Shares directly to the given platform, but unlike onekeySharePlatformOld it sets no fixed
	 * fields. Each value comes from the callback, so a platform missing from the name checks
	 * receives none of the ShareVO data.
	 */
	public static void onekeySharePlatform(Context context,
			final ShareVO sv, Platform platformType,PlatformActionListener platformActionListener) {
		OnekeyShare oks = new OnekeyShare();
		// The checks are separate ifs on distinct names, so at most one block runs per share. Most
		// web-page platforms get title, text, image and url with SHARE_WEBPAGE, while QQ takes the
		// url as its title link instead.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback(){
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
					// Weibo receives the title as its body text plus the image, and no link.
					if("SinaWeibo".equals(platform.getName())){//新浪微博
						paramsToShare.setText(sv.getShareTitle());
						paramsToShare.setImageUrl(sv.getShareImg());
					}
					if("Wechat".equals(platform.getName())){ //微信好友
						paramsToShare.setTitle(sv.getShareTitle());
						paramsToShare.setText(sv.getShareContent());
						paramsToShare.setImageUrl(sv.getShareImg());
						paramsToShare.setUrl(sv.getShareUrl());
						paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
					}
					if("WechatMoments".equals(platform.getName())){ //微信朋友圈
						paramsToShare.setTitle(sv.getShareTitle());
						paramsToShare.setText(sv.getShareContent());
						paramsToShare.setImageUrl(sv.getShareImg());
						paramsToShare.setUrl(sv.getShareUrl());
						paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
					}
					if("QQ".equals(platform.getName())){ //QQ好友
						paramsToShare.setTitle(sv.getShareTitle());
						paramsToShare.setTitleUrl(sv.getShareUrl());
						paramsToShare.setText(sv.getShareContent());
						paramsToShare.setImageUrl(sv.getShareImg());
					}
					if("Alipay".equals(platform.getName())){ //支付宝好友
						paramsToShare.setTitle(sv.getShareTitle());
						paramsToShare.setText(sv.getShareContent());
						paramsToShare.setImageUrl(sv.getShareImg());
						paramsToShare.setUrl(sv.getShareUrl());
						paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
					}
					// Facebook has no title or text set: the ShareVO title goes into the quote and
					// the content into the hashtag.
					if("Facebook".equals(platform.getName())){ //Facebook
						paramsToShare.setImageUrl(sv.getShareImg());
						paramsToShare.setUrl(sv.getShareUrl());
						paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
						paramsToShare.setQuote(sv.getShareTitle());
						paramsToShare.setHashtag(sv.getShareContent());
					}
					if("Twitter".equals(platform.getName())){ //Twitter
						paramsToShare.setText(sv.getShareContent());
						paramsToShare.setImageUrl(sv.getShareImg());
						paramsToShare.setUrl(sv.getShareUrl());
					}
					// WhatsApp receives only the image.
					if("WhatsApp".equals(platform.getName())){ //WhatsApp
						paramsToShare.setImageUrl(sv.getShareImg());
					}
			}
		});
		oks.setCallback(platformActionListener);

		oks.setPlatform(platformType.getName());
		// 启动分享GUI
		oks.show(context);

	}

	/**
	 * 图片分享
	 * @param context
	 * @param 	sv
	 * @param 	platformType
	 * @param 	platformActionListener
	 */
	public static void ShareImagePlatform(Context context,ShareVO sv, Platform platformType,PlatformActionListener platformActionListener) {
		/**提交隐私协议授权结果**/
		MobSDK.submitPolicyGrantResult(true, null);
		// The privacy-policy consent is submitted before the OnekeyShare is created, and this is
		// the only method here that submits it. Only the image path and site name are set, so the
		// share carries a local image with no title, text or link.
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setCallback(platformActionListener);
		oks.setImagePath(sv.getShareImg());
		oks.setSite(context.getResources().getString(R.string.app_name)); // QQ空间使用
		oks.setPlatform(platformType.getName());
		oks.show(context); // 启动分享GUI
	}

	/**
	 * 图片分享
	 * @param context
	 * @param 	sv
	 * @param 	platformType
	 * @param 	platformActionListener
	 */
	public static void newShareImagePlatform(Context context,ShareVO sv, Platform platformType,PlatformActionListener platformActionListener){
		// Image-only share to the given platform through the callback, covering four platform
		// names; any other platform gets no parameters at all. sv is captured by the callback
		// without being declared final, which compiles because it is never reassigned.
		OnekeyShare oks = new OnekeyShare();
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback(){
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				// Wechat friends and QQ get only the image URL, while Moments and Alipay also
				// receive title and text. SHARE_IMAGE is set for every block except QQ.
				if("Wechat".equals(platform.getName())){ //微信好友
					paramsToShare.setImageUrl(sv.getShareImg());
					paramsToShare.setShareType(Platform.SHARE_IMAGE);
				}
				if("WechatMoments".equals(platform.getName())){ //微信朋友圈
					paramsToShare.setTitle(sv.getShareTitle());
					paramsToShare.setText(sv.getShareContent());
					paramsToShare.setImageUrl(sv.getShareImg());
					paramsToShare.setShareType(Platform.SHARE_IMAGE);
				}
				if("QQ".equals(platform.getName())){ //QQ好友
					paramsToShare.setImageUrl(sv.getShareImg());
				}
				if("Alipay".equals(platform.getName())){ //支付宝好友
					paramsToShare.setTitle(sv.getShareTitle());
					paramsToShare.setText(sv.getShareContent());
					paramsToShare.setImageUrl(sv.getShareImg());
					paramsToShare.setShareType(Platform.SHARE_IMAGE);
				}
			}
		});
		oks.setCallback(platformActionListener);

		oks.setPlatform(platformType.getName());
		// 启动分享GUI
		oks.show(context);

	}


	/**
	 * Delegates with flag set to true.
	 */
	public static void onekeyShare(Context context,PlatformActionListener platformActionListener,ShareVO sv,
								   View.OnClickListener onAuthClickListener) {
		onekeyShare(context, platformActionListener, sv, onAuthClickListener, true);
	}

	public static void onekeyShare(Context context,PlatformActionListener platformActionListener,
			final ShareVO sv, View.OnClickListener onAuthClickListener,boolean flag) {

		// Unlike the platform-specific methods, this one fixes no platform, so the share menu is
		// shown and the callback fills parameters for whichever entry the user picks. The
		// per-platform mapping matches onekeySharePlatform.
		OnekeyShare oks = new OnekeyShare();

		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback(){
			// Before filling anything, the content is cut to at most 100 characters and written
			// back into sv, so the caller's object keeps the shortened text. For example, 150
			// characters become the first 100, 100 or fewer stay unchanged, and null is skipped.
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				// 分享内容最多保留100个字符
				if(sv.getShareContent()!=null)	sv.setShareContent(sv.getShareContent().length()>100?sv.getShareContent().substring(0,100):sv.getShareContent());
				if("SinaWeibo".equals(platform.getName())){//新浪微博
					paramsToShare.setText(sv.getShareTitle());
					paramsToShare.setImageUrl(sv.getShareImg());
				}
				if("Wechat".equals(platform.getName())){ //微信好友
					paramsToShare.setTitle(sv.getShareTitle());
					paramsToShare.setText(sv.getShareContent());
					paramsToShare.setImageUrl(sv.getShareImg());
					paramsToShare.setUrl(sv.getShareUrl());
					paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				}
				if("WechatMoments".equals(platform.getName())){ //微信朋友圈
					paramsToShare.setTitle(sv.getShareTitle());
					paramsToShare.setText(sv.getShareContent());
					paramsToShare.setImageUrl(sv.getShareImg());
					paramsToShare.setUrl(sv.getShareUrl());
					paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				}
				if("QQ".equals(platform.getName())){ //QQ好友
					paramsToShare.setTitle(sv.getShareTitle());
					paramsToShare.setTitleUrl(sv.getShareUrl());
					paramsToShare.setText(sv.getShareContent());
					paramsToShare.setImageUrl(sv.getShareImg());
				}
				if("Alipay".equals(platform.getName())){ //支付宝好友
					paramsToShare.setTitle(sv.getShareTitle());
					paramsToShare.setText(sv.getShareContent());
					paramsToShare.setImageUrl(sv.getShareImg());
					paramsToShare.setUrl(sv.getShareUrl());
					paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				}
				if("Facebook".equals(platform.getName())){ //Facebook
					paramsToShare.setImageUrl(sv.getShareImg());
					paramsToShare.setUrl(sv.getShareUrl());
					paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
					paramsToShare.setQuote(sv.getShareTitle());
					paramsToShare.setHashtag(sv.getShareContent());
				}
				if("Twitter".equals(platform.getName())){ //Twitter
					paramsToShare.setText(sv.getShareContent());
					paramsToShare.setImageUrl(sv.getShareImg());
					paramsToShare.setUrl(sv.getShareUrl());
				}
				if("WhatsApp".equals(platform.getName())){ //WhatsApp
					paramsToShare.setImageUrl(sv.getShareImg());
				}
			}
		});

		oks.setCallback(platformActionListener);
		// Alipay is removed from the menu here, so its callback block is reached only if Alipay is
		// still offered some other way.
		oks.addHiddenPlatform(Alipay.NAME);
		// 启动分享GUI
		oks.show(context);

	}
}
