/*
 * Maps a table whose only column is its key, a 32-character string that Hibernate's uuid strategy
 * generates on insert. It holds no link to PrizeApply or to any other entity.
 */
package cn.syvatec.cms.geodesy.model.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 奖申报成绩
 *
 */
@Entity
@Table(name = "geodesy_prize_apply_score")
public class PrizeApplyScore {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "prize_apply_score_id", unique = true, nullable = false, updatable = false, length = 32)
    private String prizeApplyScoreId;

    public void setPrizeApplyScoreId(String prizeApplyScoreId) {
        this.prizeApplyScoreId = prizeApplyScoreId;
    }

    public String getPrizeApplyScoreId() {
        return prizeApplyScoreId;
    }
}
