/*
 * Lists event codes for the check flow in three groups: results of uploading the two tongue
 * images, results of submitting user info, and states reported by push notification. The constants
 * are plain enum names and carry no data.
 */
package com.raltetix.pixpro.ui.checkloading.service;

public enum UploadCheckInfoEventCode {

    upload_tongue_image_fail,                           // 若图片识别不合法或上传两张图片网络失败，跳转回检测界面。
    upload_tongue_image_success,                        // 上传两张舌面图成功

    upload_check_user_info_time_out,                    // 无法连接服务器
    upload_check_user_info_fail,                        // 若提交用户信息失败，跳转回用户信息界面。
    upload_check_user_info_fail_check_record_not_exist, // 若提交用户信息失败，跳转回用户信息界面。
    upload_check_user_info_fail_check_record_state_error, // 若提交用户信息失败，跳转回用户信息界面。
    upload_check_user_info_success,                     // 当且仅当用户信息提交成功以及短信验证码验证成功。

    /**
     * The JPush_ group covers state changes that arrive by push notification; the groups above it
     * cover the results of the app's own upload and submit requests.
     */
    JPush_go_to_check_inquiry_activity,                 // 长推送通知更新检测记录状态为census完成
    JPush_go_to_check_report_activity,                  // 长推送通知更新检测记录状态为report完成。
    JPush_go_to_check_pay_activity,                     // 长推送通知更新检测记录状态为pay完成。
    JPush_check_error,                                  // 长推送通知更新检测记录状态为error
    JPush_upload_tongue_image_legal,                    // 长推送通知更新舌苔的合法性为合法
    JPush_upload_tongue_image_illegal,                  // 长推送通知更新舌苔的合法性为非法
    JPush_is_checking,                                  // 检测中
    JPush_get_check_record_error,                       // 查询检测信息时发生错误。
}
