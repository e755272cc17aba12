// Stand-in for Tencent YSDK's com.tencent.ysdk.module.user.UserRelationRet (sign-in SDK, not on Maven
// Central): a profile query result and the persons it found.
package com.tencent.ysdk.module.user;

import java.util.Vector;

public class UserRelationRet {
    public int flag;
    public String msg;
    public int platform;
    public Vector<PersonInfo> persons;
}
