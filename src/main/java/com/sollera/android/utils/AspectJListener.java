package com.sollera.android.utils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

/**
 * The aspect woven into the generated click listeners: after each onClick it records a touch
 * (operation type 5) in the operation log, named by the clicked method's signature.
 */
@Aspect
public class AspectJListener {

    private static final AspectJListener INSTANCE = new AspectJListener();

    public static AspectJListener aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    @After("execution(* android.view.View.OnClickListener.onClick(..))")
    public void afterOnClick(JoinPoint joinPoint) {
        try {
            String name = joinPoint.getSignature() == null ? String.valueOf(joinPoint) : joinPoint.getSignature().toLongString();
            ComUtils.uploadOperationLog(name, 5);
        } catch (Exception e) {
            ExceptionUtils.print(e);
        }
    }
}
