/*
 * Copies six values from a KeyedTarget into final Long fields.
 */
package app.ui3;

import app.lambda.keyed.KeyedTarget;

public final class UsageCounters
{
  public final Long firstLong;
  public final Long secondLong;
  public final Long thirdLong;
  public final Long fourthLong;
  public final Long fifthLong;
  public final Long sixthLong;

  /**
   * Each value is cast to Long, so a null stays null, while any other non-Long value throws
   * ClassCastException here.
   */
  public UsageCounters(KeyedTarget keyedTarget) {
    this.firstLong = (Long) keyedTarget.first;
    this.secondLong = (Long) keyedTarget.second;
    this.thirdLong = (Long) keyedTarget.third;
    this.fourthLong = (Long) keyedTarget.fourth;
    this.fifthLong = (Long) keyedTarget.fifth;
    this.sixthLong = (Long) keyedTarget.sixth;
  }
}
