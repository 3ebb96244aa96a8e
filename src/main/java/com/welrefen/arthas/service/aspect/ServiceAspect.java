/*
 * Wraps every public method of the classes directly in the service package. It times each call and
 * writes one log line with the qualified method name, the arguments, the return value as JSON and
 * the elapsed milliseconds.
 */
package com.welrefen.arthas.service.aspect;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 打印service层方法相关日志，传参，返回值，耗时
 */
@Component
@Aspect
public class ServiceAspect {

    private static final Logger LOG = LoggerFactory.getLogger("servicecost");

    @Around("execution(public * com.welrefen.arthas.service.*.*(..))")
    public Object aroundServiceMethod(ProceedingJoinPoint pjp) throws Throwable {
        long start = System.currentTimeMillis();

        String serviceName = pjp.getSignature().getDeclaringTypeName() + "." + pjp.getSignature().getName();
        // If the target throws, the exception propagates before the log line is written, so a
        // failed call produces no log entry here.
        Object returnVal = pjp.proceed();
        LOG.info("Service: {}, Args: {}, Return: {}, Cost: {}.", serviceName, Arrays.toString(pjp.getArgs()), JSON.toJSONString(returnVal), (System.currentTimeMillis() - start) + "ms");
        return returnVal;
    }


}
