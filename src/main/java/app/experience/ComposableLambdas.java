package app.experience;

import L0.c_2;

public abstract class ComposableLambdas {
   public static final c_2 firstContent;
   public static final c_2 secondContent;
   public static final c_2 thirdContent;
   public static final c_2 fourthContent;


   static {
      // All four holders are built once when the class loads and shared by every use; each has its
      // own int key and passes false.
      ComposableContent first = ComposableContent.first;
      firstContent = new c_2(854817074, first, false);
      ComposableContent second = ComposableContent.second;
      secondContent = new c_2(1469482538, second, false);
      ComposableContent third = ComposableContent.third;
      thirdContent = new c_2(1449054250, third, false);
      ComposableContent fourth = ComposableContent.fourth;
      fourthContent = new c_2(612259307, fourth, false);
   }
}
