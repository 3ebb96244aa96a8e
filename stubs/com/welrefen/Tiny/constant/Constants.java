// Stand-in for com.welrefen.Tiny.constant.Constants of the maker's utility library (not served).
// ServiceConstants only extends it; nothing in this tree reads a member of it.
package com.welrefen.Tiny.constant;

public interface Constants {
}
