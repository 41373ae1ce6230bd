/*
 * BaseBuilder subclass parameterized on itself, adding no members.
 */
package com;

public class ResultBase extends BaseBuilder<ResultBase> {
}
