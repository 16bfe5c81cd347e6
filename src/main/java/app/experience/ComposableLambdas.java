/*
 * Holds four shared Compose content lambdas, built once when the class is first loaded, one from
 * each of the four ComposableContent entries. composableLambdaInstance wraps each with its own
 * fixed integer key and false as the tracking flag. Callers read these static fields instead of
 * creating new wrappers.
 */
package app.experience;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdas {
   public static final ComposableLambda firstContent;
   public static final ComposableLambda secondContent;
   public static final ComposableLambda thirdContent;
   public static final ComposableLambda fourthContent;


   static {
      ComposableContent first = ComposableContent.first;
      firstContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(854817074, false, first);
      ComposableContent second = ComposableContent.second;
      secondContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1469482538, false, second);
      ComposableContent third = ComposableContent.third;
      thirdContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1449054250, false, third);
      ComposableContent fourth = ComposableContent.fourth;
      fourthContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(612259307, false, fourth);
   }
}
