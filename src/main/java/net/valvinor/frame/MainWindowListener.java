/*
 * Package-private interface declaring no members.
 */
package net.valvinor.frame;

interface MainWindowListener
{
}
