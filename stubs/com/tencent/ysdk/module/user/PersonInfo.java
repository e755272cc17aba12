// Stand-in for Tencent YSDK's com.tencent.ysdk.module.user.PersonInfo (sign-in SDK, not on Maven
// Central): one user's profile.
package com.tencent.ysdk.module.user;

public class PersonInfo {
    public String nickName;
    public String openId;
    public String userId;
    public String gender;
    public String pictureSmall;
    public String pictureMiddle;
    public String pictureLarge;
    public String province;
    public String city;
    public String country;
}
