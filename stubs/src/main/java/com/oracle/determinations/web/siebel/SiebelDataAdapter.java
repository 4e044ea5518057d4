// Stand-in for the host's type; not the host.
package com.oracle.determinations.web.siebel;

public class SiebelDataAdapter {
}
