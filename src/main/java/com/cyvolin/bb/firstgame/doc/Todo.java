/*
 * Empty final class that declares no members.
 */
package com.cyvolin.bb.firstgame.doc;

public final class Todo {

}
