/*
 * Computes points along a quadratic Bezier curve for a property animator. The curve runs between
 * the animated start and end points and bends toward the control point given at construction.
 */
package com.talveza.animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 路径贝塞尔估算器
 */
public class BezierTypeEvaluator implements TypeEvaluator {

    private PointF controlPoint;//控制点

    public BezierTypeEvaluator(PointF pointF) {
        this.controlPoint = pointF;
    }

    @Override
    public Object evaluate(float t, Object pointF, Object pointF2) {
        PointF startPoint = (PointF) pointF;
        PointF endPoint = (PointF) pointF2;
        PointF point = new PointF();

        // The weights are (1-t)², 2t(1-t) and t², and they always sum to 1. At t=0.5 they are
        // 0.25, 0.5 and 0.25, giving a point a quarter from the start, a half from the control
        // point and a quarter from the end.
        float t1 = 1.0f - t;
        float a = t1 * t1;
        float b = 2 * t * t1;
        float c = t * t;
 
        point.x = a * startPoint.x + b * controlPoint.x + c * endPoint.x;
        point.y = a * startPoint.y + b * controlPoint.y + c * endPoint.y;
 
        return point;
    }
}
