/*
 * Abstract Scheduler subtype that declares no members of its own.
 */
package com;

public abstract class TaskScheduler extends Scheduler {
}
