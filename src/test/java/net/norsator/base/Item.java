/*
 * Test bean whose String, Long, Double, Integer, Date and List properties let the bean and
 * code-name tests exercise each kind of value. The three-argument constructor leaves id, count,
 * day and children null.
 */
package net.norsator.base;

import java.util.Date;
import java.util.List;

/**
 * A bean with a property of each kind the bean and list helpers treat apart.
 */
public class Item {
    String code;
    String name;
    /**
     * These are wrappers rather than primitives, so they can hold null as well as the marker
     * values that initDTO puts in.
     */
    Long id;
    Double amount;
    Integer count;
    Date day;
    List children;

    public Item() {
    }

    public Item(String code, String name, Double amount) {
        this.code = code;
        this.name = name;
        this.amount = amount;
    }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Double getAmount() { return amount; }
    public void setAmount(Double amount) { this.amount = amount; }
    public Integer getCount() { return count; }
    public void setCount(Integer count) { this.count = count; }
    public Date getDay() { return day; }
    public void setDay(Date day) { this.day = day; }
    public List getChildren() { return children; }
    public void setChildren(List children) { this.children = children; }
}
