/*
 * Holds a team member value, a real WeChat group code and a bind state, with one plain getter and
 * setter per field and no validation.
 */
package com.raltetix.pixpro.data.model.check;

public class TeamDeviceCheckWechatInfoVO {

    private Integer teamMember;

    private String realWechatTeamCode; /*真实微信群码*/

    private Integer wechatBindState = 0; /*0-未绑定；1-已绑定*/

    public Integer getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(Integer teamMember) {
        this.teamMember = teamMember;
    }

    public String getRealWechatTeamCode() {
        return realWechatTeamCode;
    }

    public void setRealWechatTeamCode(String realWechatTeamCode) {
        this.realWechatTeamCode = realWechatTeamCode;
    }

    /**
     * This returns 0 for a newly built object until the setter is called, and the setter accepts
     * any Integer, null included.
     */
    public Integer getWechatBindState() {
        return wechatBindState;
    }

    public void setWechatBindState(Integer wechatBindState) {
        this.wechatBindState = wechatBindState;
    }
}
