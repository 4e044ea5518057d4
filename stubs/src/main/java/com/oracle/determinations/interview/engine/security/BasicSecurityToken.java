// Stand-in for the host's type; not the host.
package com.oracle.determinations.interview.engine.security;

import com.oracle.determinations.interview.engine.SecurityToken;

public class BasicSecurityToken implements SecurityToken {
	public BasicSecurityToken(String passcode) {
	}
}
