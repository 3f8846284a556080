/*
 * Wraps one MenuType in a public mutable field set by its constructor.
 */
package com.tn.omg.merchant.app.event;

import com.tn.omg.merchant.model.dishes.MenuType;

public class MenuTypeEvent {
    public MenuType menuType;//当前的分类

    public MenuTypeEvent(MenuType menuType) {
        this.menuType = menuType;
    }
}
